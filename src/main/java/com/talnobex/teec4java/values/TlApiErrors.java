package com.talnobex.teec4java.values;

/**
 * Status codes the SDTA returns as a trusted-app error.
 */
public enum TlApiErrors {
    /**
     * The SDTA holds no auth token yet: one must be fetched and passed to its init command.
     */
    E_SDTA_AUTHTOKEN_MISSING(0x0000E001);

    private final int value;

    TlApiErrors(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
