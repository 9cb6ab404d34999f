/*
 * Filters messages against a changeable minimum level, formats them, and hands them to
 * android.util.Log with the level's priority. Every public method funnels through write, which
 * checks the level first, so unwritten messages are never formatted. When a use case is set, each
 * message starts with its operation name, and when a throwable is given its stack trace follows
 * the message.
 */
package com.talnobex.components.thpagent.agent;

import android.util.Log;

import java.util.Locale;

/**
 * Writes printf-style messages to the Android log under one tag, prefixed with the use case.
 */
public class Logger {
    private LogLevel level;
    private final String tag;
    private final UseCases useCase;

    public Logger(LogLevel level, String tag, UseCases useCase) {
        this.level = level;
        this.tag = tag;
        this.useCase = useCase;
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public UseCases getUseCase() {
        return useCase;
    }

    /**
     * Compares enum ordinals. With level WARN, INFO (ordinal 2) is dropped and ERROR (ordinal 4)
     * is written. OFF is excluded explicitly, so a message at OFF is never written, and setting
     * the level to OFF silences everything.
     */
    public boolean isLoggable(LogLevel messageLevel) {
        return messageLevel.ordinal() >= level.ordinal() && messageLevel != LogLevel.OFF;
    }

    private void write(LogLevel messageLevel, Throwable thrown, String format, Object... args) {
        if (!isLoggable(messageLevel)) {
            return;
        }
        // Formats only when arguments are given, so a message with a literal '%' and no arguments
        // is written verbatim rather than throwing.
        String message = args == null || args.length == 0 ? format : String.format(Locale.US, format, args);
        if (useCase != null) {
            // For example, with INSTALL_TA the message "done" becomes "[Install TA] done".
            message = "[" + useCase.getLifecycleOperation() + "] " + message;
        }
        if (thrown != null) {
            message = message + "\n" + Log.getStackTraceString(thrown);
        }
        Log.println(messageLevel.priority, tag, message);
    }

    public void trace(String format, Object... args) {
        write(LogLevel.TRACE, null, format, args);
    }

    public void debug(String format, Object... args) {
        write(LogLevel.DEBUG, null, format, args);
    }

    public void info(String format, Object... args) {
        write(LogLevel.INFO, null, format, args);
    }

    public void warn(String format, Object... args) {
        write(LogLevel.WARN, null, format, args);
    }

    public void error(String format, Object... args) {
        write(LogLevel.ERROR, null, format, args);
    }

    /**
     * No format arguments are passed, so message is written as given, even if it contains '%'.
     */
    public void error(Throwable thrown, String message) {
        write(LogLevel.ERROR, thrown, message);
    }

    public void logException(Throwable thrown, LogLevel messageLevel) {
        // Uses the throwable's toString() as the message; write then appends its stack trace.
        write(messageLevel, thrown, String.valueOf(thrown));
    }
}
