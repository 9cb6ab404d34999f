package com.talnobex.components.thpagent.agent;

import java.util.Locale;

/**
 * An encoded TA version holds the major number in its upper 16 bits and the minor in the lower.
 */
public final class Utils {
    private Utils() {
    }

    public static String versionToString(int encodedVersion) {
        return (encodedVersion >>> 16) + "." + (encodedVersion & 0xFFFF);
    }

    public static String versionToStringLong(int encodedVersion) {
        return String.format(Locale.US, "%s (0x%08X)", versionToString(encodedVersion), encodedVersion);
    }
}
