package com.talnobex.teec4java.exception;

import com.talnobex.teec4java.values.TeeOrigin;

/**
 * Trustlet exception, directly forwarded to java
 * All trustlet return codes are formatted as eight digits hexadecimal.
 */
public class TaException extends TeeException {
    private String message;
    private int status;

    public TaException(String method, int status) {
        // Origin is always the trusted-app value, 4.
        super(method, TeeOrigin.ORIGIN_TRUSTED_APP.getValue());
        // Status is printed as eight uppercase hex digits, zero-padded: 0x1A gives "0000001A", -1
        // gives "FFFFFFFF".
        message = "TEE operation '" + method + "' returned TA error " + String.format("%08X", status);
        this.status = status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
