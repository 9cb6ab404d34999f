package com.talnobex.components.thpagent.agent;

import com.talnobex.utils.HexUtils;

import java.security.SecureRandom;

/**
 * Generates the 16-byte identifier of a software-protected install, as a hex string.
 */
final class ISUIDGenerator {
    private ISUIDGenerator() {
    }

    static String generate() {
        byte[] suid = new byte[16];
        new SecureRandom().nextBytes(suid);
        return HexUtils.toHexString(suid);
    }
}
