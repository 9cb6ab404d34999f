/*
 * Lists the GlobalPlatform TEE Client API return codes with their 32-bit values; fromReturnCode
 * turns a raw int from native code back into a constant.
 */
package com.talnobex.teec4java.values;

/**
 * Return codes of the GlobalPlatform TEE Client API.
 */
public enum TeeErrors {
    TEEC_SUCCESS(0x00000000),
    /**
     * Written as unsigned hex but held in a signed int, so 0xFFFF0000 is negative in Java;
     * fromReturnCode compares the same int form, so codes still match.
     */
    TEEC_ERROR_GENERIC(0xFFFF0000),
    TEEC_ERROR_ACCESS_DENIED(0xFFFF0001),
    TEEC_ERROR_CANCEL(0xFFFF0002),
    TEEC_ERROR_ACCESS_CONFLICT(0xFFFF0003),
    TEEC_ERROR_EXCESS_DATA(0xFFFF0004),
    TEEC_ERROR_BAD_FORMAT(0xFFFF0005),
    TEEC_ERROR_BAD_PARAMETERS(0xFFFF0006),
    TEEC_ERROR_BAD_STATE(0xFFFF0007),
    TEEC_ERROR_ITEM_NOT_FOUND(0xFFFF0008),
    TEEC_ERROR_NOT_IMPLEMENTED(0xFFFF0009),
    TEEC_ERROR_NOT_SUPPORTED(0xFFFF000A),
    TEEC_ERROR_NO_DATA(0xFFFF000B),
    TEEC_ERROR_OUT_OF_MEMORY(0xFFFF000C),
    TEEC_ERROR_BUSY(0xFFFF000D),
    TEEC_ERROR_COMMUNICATION(0xFFFF000E),
    TEEC_ERROR_SECURITY(0xFFFF000F),
    TEEC_ERROR_SHORT_BUFFER(0xFFFF0010),
    TEEC_ERROR_TARGET_DEAD(0xFFFF3024);

    private final int value;

    TeeErrors(int value) {
        this.value = value;
    }

    /**
     * @return the matching error, or null for a code that is not listed
     */
    public static TeeErrors fromReturnCode(int returnCode) {
        // Linear scan of all 19 constants; their values are distinct, so at most one can match.
        for (TeeErrors error : values()) {
            if (error.value == returnCode) {
                return error;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
