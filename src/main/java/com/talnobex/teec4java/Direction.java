package com.talnobex.teec4java;

/**
 * Direction of a temporary memory reference passed to a TA.
 */
public enum Direction {
    TEEC_MEMREF_TEMP_INPUT(true),
    TEEC_MEMREF_TEMP_OUTPUT(false);

    public final boolean isInput;

    Direction(boolean isInput) {
        this.isInput = isInput;
    }
}
