package com.talnobex.asn1types.gp.constants;

/**
 * Types of a security container's content.
 */
public final class ContainerTypes {
    /**
     * Content sent back to the TAM server, e.g. an unblock request.
     */
    public static final Integer ADMIN_GENERIC_CONT_TYPE = 0x20;

    /**
     * Command types (the type of a command's content): what the SDTA is asked to do.
     */
    public static final int GET_TEE_DEF = 0x01;
    public static final int GET_SD_DEF = 0x02;
    public static final int INSTALL_SD = 0x03;
    public static final int UNBLOCK_SD = 0x04;
    public static final int GET_TA_DEF = 0x05;
    public static final int INSTALL_TA = 0x06;
    public static final int LOCK_TA = 0x07;
    public static final int UPDATE_TA = 0x08;
    public static final int UNINSTALL_TA = 0x09;
    public static final int STORE_PERSO_DATA = 0x0A;

    private ContainerTypes() {
    }
}
