package com.talnobex.components.thpagent.exception;

/**
 * A blocking TEE call was made on the main thread.
 */
public class BlockingCallOnMainThreadException extends RuntimeException {
    public BlockingCallOnMainThreadException(String message) {
        super(message);
    }
}
