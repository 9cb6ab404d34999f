package com.talnobex.components.thpagent.agent;

/**
 * Log levels, from the most verbose; a message is written when its level is at least the set one.
 */
public enum LogLevel {
    TRACE(android.util.Log.VERBOSE),
    DEBUG(android.util.Log.DEBUG),
    INFO(android.util.Log.INFO),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR),
    OFF(Integer.MAX_VALUE);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
