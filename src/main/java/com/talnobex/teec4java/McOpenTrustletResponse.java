/*
 * Holds the four int results of a native mcOpenTrustlet call, each set once in the constructor and
 * read through its getter: return code, errno, session id and device id.
 */
package com.talnobex.teec4java;

/**
 * Result of a native mcOpenTrustlet call.
 */
public final class McOpenTrustletResponse {
    private final int returnCode;
    /**
     * Kept apart from the return code; AndroidErrno lists EBUSY (16) as one such value.
     */
    private final int errno;
    private final int sessionId;
    private final int deviceId;

    public McOpenTrustletResponse(int returnCode, int errno, int sessionId, int deviceId) {
        this.returnCode = returnCode;
        this.errno = errno;
        this.sessionId = sessionId;
        this.deviceId = deviceId;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public int getErrno() {
        return errno;
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getDeviceId() {
        return deviceId;
    }
}
