/*
 * Carries the outcome of a native shared-memory allocation: an int return code paired with the
 * ByteBuffer it produced, both fixed once at construction.
 */
package com.talnobex.teec4java;

import java.nio.ByteBuffer;

/**
 * Result of a native shared-memory allocation.
 */
public final class McMallocWsmResponse {
    private final int retCode;
    private final ByteBuffer buffer;

    public McMallocWsmResponse(int retCode, ByteBuffer buffer) {
        this.retCode = retCode;
        this.buffer = buffer;
    }

    public int getRetCode() {
        return retCode;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
