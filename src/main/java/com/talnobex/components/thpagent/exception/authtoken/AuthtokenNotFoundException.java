package com.talnobex.components.thpagent.exception.authtoken;

import java.io.IOException;

/**
 * The auth token server has no token for this device (HTTP 451).
 */
public class AuthtokenNotFoundException extends IOException {
    public AuthtokenNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
