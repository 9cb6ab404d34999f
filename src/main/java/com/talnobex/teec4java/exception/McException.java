/*
 * Reports a failed MobiCore driver call: the message is tagged with the API origin, and getMessage
 * appends the return code as eight uppercase hex digits.
 */
package com.talnobex.teec4java.exception;

import com.talnobex.teec4java.values.TeeOrigin;

/**
 * A MobiCore driver call failed with the given return code.
 */
public class McException extends TeeException {
    private final int returnCode;

    public McException(String message, int returnCode) {
        super(message, TeeOrigin.ORIGIN_API.getValue());
        this.returnCode = returnCode;
    }

    @Override
    public String getMessage() {
        // For example, message "open failed" with return code 5 reads "open failed (0x00000005)".
        return String.format("%s (0x%08X)", super.getMessage(), returnCode);
    }

    public int getReturnCode() {
        return returnCode;
    }
}
