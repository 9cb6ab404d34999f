package com.talnobex.components.thpagent.exception;

import com.talnobex.teec4java.exception.TaException;
import com.talnobex.teec4java.values.TeeErrors;

/**
 * The TEE or a TA in it could not do what was asked. The native return code tells why; without
 * one, a TA's status or else TEEC_ERROR_GENERIC is used.
 */
public class TEEUnavailableException extends SDKException {
    private final Long nativeReturnCode;

    public TEEUnavailableException(String message, Long nativeReturnCode) {
        super(message);
        this.nativeReturnCode = nativeReturnCode;
    }

    public TEEUnavailableException(String message) {
        this(message, (long) TeeErrors.TEEC_ERROR_GENERIC.getValue());
    }

    public TEEUnavailableException(String message, Throwable cause) {
        super(message, cause);
        this.nativeReturnCode = (long) (cause instanceof TaException ? ((TaException) cause).getStatus() : TeeErrors.TEEC_ERROR_GENERIC.getValue());
    }

    public Long getNativeReturnCode() {
        return nativeReturnCode;
    }
}
