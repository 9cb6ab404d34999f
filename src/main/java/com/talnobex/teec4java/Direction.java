package com.talnobex.teec4java;

/**
 * Direction of a temporary memory reference passed to a TA.
 */
public enum Direction {
    TEEC_MEMREF_TEMP_INPUT(true, false),
    TEEC_MEMREF_TEMP_OUTPUT(false, true),
    TEEC_MEMREF_TEMP_INOUT(true, true);

    public final boolean isInput;
    public final boolean isOutput;

    Direction(boolean isInput, boolean isOutput) {
        this.isInput = isInput;
        this.isOutput = isOutput;
    }
}
