/*
 * Converts between byte arrays and hexadecimal text using tables built once in the static block.
 * hexToString writes uppercase digits, two per byte; stringToHex accepts either case and ignores
 * whitespace.
 */
package com.welvara.digitalkey.securestorage.utils;

public class HexStringConverter {
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final char[] FIRST_CHAR = new char[256];
    private static final char[] SECOND_CHAR = new char[256];
    private static final byte[] DIGITS = new byte['g'];


    static {
        for (int i = 0; i < 256; i++) {
            // Precomputes both digits for each byte value; for example, 0xAB (171) maps to 'A' and
            // 'B'.
            FIRST_CHAR[i] = HEX_DIGITS[i >> 4 & 0xF];
            SECOND_CHAR[i] = HEX_DIGITS[i & 0xF];
        }

        // DIGITS has 'g' (103) entries, so it covers every character up to 'f'; non-hex entries
        // stay at -1 and '0'-'9', 'A'-'F' and 'a'-'f' map to 0-15.
        for (int i = '\0'; i < DIGITS.length; i++)
            DIGITS[i] = -1;
        for (byte b = 0; b < 10; b = (byte) (b + 1))
            DIGITS[b + 48] = b;
        for (byte b = 0; b < 6; b = (byte) (b + 1))
            DIGITS[b + 65] = DIGITS[b + 97] = (byte) (b + 10);
    }

    public static String hexToString(byte[] byteArray) {
        // A null array gives an empty string instead of throwing.
        if(byteArray == null) {
            return "";
        }
        char[] result = new char[byteArray.length * 2];
        int index = 0;

        for (byte byteAtom : byteArray) {
            int in = byteAtom & 255;
            result[index++] = FIRST_CHAR[in];
            result[index++] = SECOND_CHAR[in];
        }

        return new String(result, 0, index);
    }

    public static final byte[] stringToHex(String str) {
        // A null str throws NullPointerException here; whitespace anywhere is removed before the
        // length check.
        String hexStr = str.replaceAll("\\s+", "");
        int len = hexStr.length();
        if ((len & 1) != 0)
            throw new IllegalArgumentException("Odd number of characters.");
        byte[] res = new byte[len >> 1];
        int b = 0, i = 0, r;

        while (b < len) {
            int c = hexStr.charAt(b++);
            // A character above 102 is rejected before indexing, so DIGITS cannot overflow; either
            // digit of a pair mapping to -1 also throws.
            if (c > 102 || (c = DIGITS[c]) == -1 || (r = hexStr.charAt(b++)) > 102 || (r = DIGITS[r]) == -1)
                throw new IllegalArgumentException("Invalid hexadecimal digit: " + hexStr);

            // Packs high then low nibble; "1f" gives 1 << 4 | 15 = 0x1F.
            res[i++] = (byte) (c << 4 | r & 0xFF);
        }

        return res;
    }
}
