package com.talnobex.teec4java;

/**
 * Status and origin of a native TEE Client API call, filled in by the native side.
 */
public final class NativeReturn {
    private int status;
    private int origin;

    public int getStatus() {
        return status;
    }

    public int getOrigin() {
        return origin;
    }

    public void set(int status, int origin) {
        this.status = status;
        this.origin = origin;
    }
}
