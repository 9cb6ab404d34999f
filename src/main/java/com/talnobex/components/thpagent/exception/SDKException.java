package com.talnobex.components.thpagent.exception;

/**
 * A failure of the agent itself (bad configuration, unparsable data, missing payload).
 */
public class SDKException extends Exception {
    public SDKException(String message) {
        super(message);
    }

    public SDKException(String message, Throwable cause) {
        super(message, cause);
    }
}
