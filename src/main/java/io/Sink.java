package io;

import java.io.Closeable;

/**
 * Destination that bytes are written to.
 */
public interface Sink extends Closeable {
    void write(byte[] data);
}
