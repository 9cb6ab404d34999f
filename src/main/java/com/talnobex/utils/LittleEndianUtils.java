/*
 * Stores a 32-bit int in four bytes, lowest byte first: 0x01020304 becomes 04 03 02 01.
 */
package com.talnobex.utils;

public class LittleEndianUtils {

    public LittleEndianUtils() {

    }

    public static void writeInt(byte[] output, int offset, int value) {
        output[offset] = (byte) value;
        output[offset + 1] = (byte) (value >>> 8);
        output[offset + 2] = (byte) (value >>> 16);
        output[offset + 3] = (byte) (value >>> 24);
    }

}
