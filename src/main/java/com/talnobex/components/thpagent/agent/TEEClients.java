/*
 * Maps integer codes 0 to 2 to the three client kinds, each holding an internal name and a
 * TEEMode. NO_TEE_CLIENT_USED leaves both null. getTEEClientFromCode converts a stored code back
 * into a constant.
 */
package com.talnobex.components.thpagent.agent;

public enum TEEClients {
    NO_TEE_CLIENT_USED(0),
    TALNOBEX_TEE(1, "TEE", TEEMode.TEE),
    WHITEBOX(2, "SWP", TEEMode.SWP);

    private static final String ILLEGAL_TEEC_INT_VALUE = "Unknown or illegal TEE Client type";
    /**
     * Internal name of the client
     */
    private String internalName;

    /**
     * Mode used by the client
     */
    private final TEEMode mode;

    /**
     * Numeric code of the client
     */
    private int value;

    TEEClients(int value, String teecName, TEEMode mode) {

        this.value = value;
        this.internalName = teecName;
        this.mode = mode;
    }


    /**
     * internalName and mode stay null for clients built with this constructor.
     */
    TEEClients(int value) {
        this.value = value;
        this.mode = null;
    }

    /**
     * Any code outside 0 to 2, for example 3 or -1, throws AssertionError instead of returning
     * null.
     */
    public static TEEClients getTEEClientFromCode(int code) {
        switch (code) {
            case 0:
                return TEEClients.NO_TEE_CLIENT_USED;
            case 1:
                return TEEClients.TALNOBEX_TEE;
            case 2:
                return TEEClients.WHITEBOX;
            default:
                throw new AssertionError(ILLEGAL_TEEC_INT_VALUE);
        }
    }

    public String getInternalName() {
        return internalName;
    }

    public TEEMode getMode() {
        return mode;
    }

    public int getValue() {
        return value;
    }
}
