/*
 * Checked exception for a failed TEE operation; its message names the operation and the runtime
 * class, and it keeps an integer origin code.
 */
package com.talnobex.teec4java.exception;

/**
 * Thrown when a TEE operation fails.
 */
public class TeeException extends Exception {

    /**
     * Field initializers run before the constructor body, so this holds the subclass's simple name
     * when the message is built.
     */
    protected final String ERR_MESS = this.getClass().getSimpleName();

    private String message;
    private int origin;

    public TeeException(String method, int origin) {
        message = "TEE operation '" + method + "' returned " + ERR_MESS;
        this.origin = origin;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getOrigin() {
        return origin;
    }
}
