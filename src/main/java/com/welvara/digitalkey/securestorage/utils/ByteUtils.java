package com.welvara.digitalkey.securestorage.utils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ByteUtils {

    /** The parts one after another; a null part adds nothing. */
    public static byte[] append(byte[][] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    /** length bytes from offset on; throws when the source is shorter. */
    public static byte[] copyByteArray(byte[] source, int offset, int length) {
        if (offset < 0 || length < 0 || offset + length > source.length) {
            throw new ArrayIndexOutOfBoundsException("cannot copy " + length + " bytes at " + offset
                    + " from " + source.length);
        }
        return Arrays.copyOfRange(source, offset, offset + length);
    }

    /** A copy of the whole array. */
    public static byte[] copyByteArray(byte[] source) {
        return Arrays.copyOf(source, source.length);
    }

    /** Two bytes, big-endian, as a short. */
    public static short toShort(byte[] bytes) {
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    /** The short as two bytes, big-endian: {high, low}. */
    public static byte[] toBytes(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
