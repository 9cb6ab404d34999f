/*
 * Converts between hex text and byte arrays; output is always lowercase and each byte becomes two
 * characters.
 */
package com.talnobex.utils;

import java.io.ByteArrayOutputStream;
import java.util.regex.Pattern;

public class HexUtils {
    private static final char[] HEX_LOOKUP;

    static {
        HEX_LOOKUP = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    }

    public static byte[] toByteArray(String strHex) {
        ByteArrayOutputStream output;
        Pattern pattern = Pattern.compile("[A-Fa-f0-9]*");
        // Case-insensitive digits only, even length; "" yields an empty array, while "abc" or "0g"
        // throw IllegalArgumentException.
        if (strHex.length() % 2 != 0 || !pattern.matcher(strHex).matches()) {
            throw new IllegalArgumentException("invalid hex string " + strHex + "\nHex strings contains letters from 'A' to 'F' (or 'a' to 'f') and numbers from 0 to 9");
        }
        output = new ByteArrayOutputStream();
        for (int i = 0; i < strHex.length(); i += 2) {
            // Each pair parses to 0..255, e.g. "fF" gives 255, stored as byte -1.
            output.write(Integer.parseInt(strHex.substring(i, i + 2), 16));
        }

        return output.toByteArray();
    }

    public static String toHexString(byte[] bytes) {
        // Encodes at most the first 4096 bytes, so the result never exceeds 8192 characters.
        return HexUtils.toHexString(bytes, bytes.length <= 4096 ? bytes.length : 4096);
    }

    public static String toHexString(byte[] bytes, int limit) {
        int i;
        int v;
        int maxLength = limit >= bytes.length ? bytes.length : limit;
        char[] hexChars = new char[Math.max(maxLength, 0) * 2];
        for (i = 0; i < maxLength; ++i) {
            // Masking drops sign extension: byte -1 becomes 255, written as "ff".
            v = bytes[i] & 255;
            hexChars[i * 2] = HexUtils.HEX_LOOKUP[v >> 4 & 15];
            hexChars[i * 2 + 1] = HexUtils.HEX_LOOKUP[v & 15];
        }
        return new String(hexChars);
    }
}
