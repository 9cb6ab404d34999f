package com.velvefen.pcd.util.asn1;

/**
 * Hex formatting for encoded values.
 */
public final class ASN1Utils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ASN1Utils() {
    }

    /**
     * Two uppercase digits per byte, e.g. {0x30, (byte) 0x8A} gives "308A".
     */
    public static String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[2 * i] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[2 * i + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
