package com.talnobex.teec4java;

/**
 * errno values the native client reports with a failed call.
 */
enum AndroidErrno {
    EBUSY(16);

    private final int value;

    AndroidErrno(int value) {
        this.value = value;
    }

    int getValue() {
        return value;
    }
}
