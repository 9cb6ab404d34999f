package com.talnobex.components.thpagent.event;

/**
 * How an operation ended: SDK_ERROR for a failure of the agent itself, ERROR for any other.
 */
public enum EventType {
    SUCCESSFUL,
    ERROR,
    SDK_ERROR
}
