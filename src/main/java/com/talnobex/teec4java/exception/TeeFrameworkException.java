/*
 * Gives each TEE Client API error its own exception subclass, so a caller can catch one failure by
 * type or catch TeeFrameworkException or TeeException for all of them. Every subclass takes the
 * failing method name and the error origin and passes both straight to TeeException; none adds
 * state or behaviour. The subclass names follow the TeeErrors constants; TEEC_ERROR_UNKNOWN
 * matches no TeeErrors constant, and TeeErrors.TEEC_ERROR_TARGET_DEAD has no subclass here.
 */
package com.talnobex.teec4java.exception;

/**
 * One exception type per TEE Client API error, thrown by Teec.errorToException.
 */
public class TeeFrameworkException extends TeeException {
    /**
     * Package-private, so outside code cannot create a bare TeeFrameworkException and gets one of
     * the nested subclasses, whose constructors are public.
     */
    TeeFrameworkException(String method, int origin) {
        super(method, origin);
    }

    /**
     * Named after TeeErrors.TEEC_ERROR_GENERIC, code 0xFFFF0000; like every subclass here it only
     * forwards method and origin.
     */
    public static class TEEC_ERROR_GENERIC extends TeeFrameworkException {
        public TEEC_ERROR_GENERIC(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_ACCESS_DENIED extends TeeFrameworkException {
        public TEEC_ERROR_ACCESS_DENIED(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_CANCEL extends TeeFrameworkException {
        public TEEC_ERROR_CANCEL(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_ACCESS_CONFLICT extends TeeFrameworkException {
        public TEEC_ERROR_ACCESS_CONFLICT(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_EXCESS_DATA extends TeeFrameworkException {
        public TEEC_ERROR_EXCESS_DATA(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_BAD_FORMAT extends TeeFrameworkException {
        public TEEC_ERROR_BAD_FORMAT(String method, int origin) {
            super(method, origin);
        }
    }

    /**
     * Named after TEEC_ERROR_BAD_PARAMETERS, code 0xFFFF0006.
     */
    public static class TEEC_ERROR_BAD_PARAMETERS extends TeeFrameworkException {
        public TEEC_ERROR_BAD_PARAMETERS(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_BAD_STATE extends TeeFrameworkException {
        public TEEC_ERROR_BAD_STATE(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_ITEM_NOT_FOUND extends TeeFrameworkException {
        public TEEC_ERROR_ITEM_NOT_FOUND(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_NOT_IMPLEMENTED extends TeeFrameworkException {
        public TEEC_ERROR_NOT_IMPLEMENTED(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_NOT_SUPPORTED extends TeeFrameworkException {
        public TEEC_ERROR_NOT_SUPPORTED(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_NO_DATA extends TeeFrameworkException {
        public TEEC_ERROR_NO_DATA(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_OUT_OF_MEMORY extends TeeFrameworkException {
        public TEEC_ERROR_OUT_OF_MEMORY(String method, int origin) {
            super(method, origin);
        }
    }

    /**
     * Named after TEEC_ERROR_BUSY, code 0xFFFF000D; this is a TEE return code, separate from the
     * EBUSY errno value 16 in AndroidErrno.
     */
    public static class TEEC_ERROR_BUSY extends TeeFrameworkException {
        public TEEC_ERROR_BUSY(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_COMMUNICATION extends TeeFrameworkException {
        public TEEC_ERROR_COMMUNICATION(String method, int origin) {
            super(method, origin);
        }
    }

    public static class TEEC_ERROR_SECURITY extends TeeFrameworkException {
        public TEEC_ERROR_SECURITY(String method, int origin) {
            super(method, origin);
        }
    }

    /**
     * Named after TEEC_ERROR_SHORT_BUFFER, code 0xFFFF0010.
     */
    public static class TEEC_ERROR_SHORT_BUFFER extends TeeFrameworkException {
        public TEEC_ERROR_SHORT_BUFFER(String method, int origin) {
            super(method, origin);
        }
    }

    /**
     * Has no counterpart among the TeeErrors constants, unlike the other subclasses here.
     */
    public static class TEEC_ERROR_UNKNOWN extends TeeFrameworkException {
        public TEEC_ERROR_UNKNOWN(String method, int origin) {
            super(method, origin);
        }
    }

}
