package com.evernote.android.job;

/**
 * Stand-in for an obfuscated helper of another maker's library (no such class is served): appends
 * the exception's message to a message prefix.
 */
public final class v_2 {
    private v_2() {
    }

    public static String k(Exception e, StringBuilder prefix) {
        return prefix.append(e.getMessage()).toString();
    }
}
