package com.talnobex.components.thpagent.exception;

/**
 * The TAM server refused the request (HTTP 403).
 */
public class NotPermittedException extends SDKException {
    public NotPermittedException(String message) {
        super(message);
    }
}
