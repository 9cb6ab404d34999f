package com.talnobex.teec4java;

/**
 * A temporary memory reference. For an output, the TEE fills buffer and sets size to the number
 * of bytes it wrote.
 */
public class MemoryReference extends Parameter {
    public final Direction direction;
    public final byte[] buffer;
    public int size;

    public MemoryReference(Direction direction, byte[] buffer) {
        this.direction = direction;
        this.buffer = buffer;
        this.size = buffer == null ? 0 : buffer.length;
    }
}
