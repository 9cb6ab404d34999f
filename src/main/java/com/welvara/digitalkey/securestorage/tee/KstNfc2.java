/*
 * Encodes integer-keyed byte entries as little-endian records, each a 4-byte key, a 4-byte length
 * and the payload, and sends them in one buffer to a native call. It then decodes the reply, which
 * uses the same record format, into parsedEntries. Callers queue entries first and then call
 * packAndUnpack once. Session handling lives in the static natives, and open here takes a protocol
 * number as well as the uid.
 */
package com.welvara.digitalkey.securestorage.tee;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;

public class KstNfc2 {
    static {
        // Loads the native library behind every native method below; this runs once, when the
        // class initializes.
        System.loadLibrary("zta");
    }

    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    /**
     * Both maps start unassigned and have to be set before use. Being LinkedHashMaps, they keep
     * records in the order they were added or parsed.
     */
    public LinkedHashMap<Integer, byte[]> pendingEntries;
    public LinkedHashMap<Integer, byte[]> parsedEntries;
    /**
     * Counts 4 + 4 + payload length per added entry and sizes the packed array.
     */
    public int totalLength;

    public static native boolean open(final byte[] uid, int protocol);
    public static native void invalidateSession();
    public static native boolean isOpened();
    public static native int getStatus();
    public static native boolean updateTaVersion();
    public static native String getTaVersion();
    public static native boolean hasAuthKey();
    public static native void swpUninstall();
    private static native byte[] r(byte[] inputBytes);
    public static void hexDump(byte[] data) {
        for (byte b : data) {
            String.format("%02x", b & 0xFF);
        }
    }

    public final void addIntEntry(int key, int value) {
        // For example, value 258 is stored as the bytes 02 01 00 00.
        byte[] data = ByteBuffer.allocate(4).order(BYTE_ORDER).putInt(value).array();
        addEntry(key, data);
    }

    public final void addEntry(int key, byte[] data) {
        pendingEntries.put(key, data);

        // For example, a 5-byte payload adds 13 bytes.
        totalLength += (4 + 4 + data.length); // indexType + sizeOfData + data.length
    }

    public final void packAndUnpack() {
        byte[] packedBytes = new byte[totalLength];
        int currentIndex = 0;

        // Walks keys in insertion order and writes each record at currentIndex, which ends equal
        // to totalLength when every key was added only once.
        for (int k : pendingEntries.keySet()) {
            byte[] v = pendingEntries.get(k);

            byte[] idBytes = ByteBuffer.allocate(4).order(BYTE_ORDER).putInt(k).array();
            byte[] lenBytes = ByteBuffer.allocate(4).order(BYTE_ORDER).putInt(v.length).array();

            System.arraycopy(idBytes, 0, packedBytes, currentIndex, idBytes.length);
            System.arraycopy(lenBytes, 0, packedBytes, currentIndex + 4, lenBytes.length);

            currentIndex += 8;

            System.arraycopy(v, 0, packedBytes, currentIndex, v.length);
            currentIndex += v.length;
        }
        hexDump(packedBytes);

        // Native round trip whose result is decoded record by record below.
        byte[] returnBytes = r(packedBytes);

        hexDump(returnBytes);

        int offset = 0;

        // Stops exactly at the end of the reply. A truncated final record throws
        // IndexOutOfBoundsException, and a negative length throws NegativeArraySizeException.
        while (offset < returnBytes.length) {
            int id = ByteBuffer.wrap(returnBytes, offset, 4).order(BYTE_ORDER).getInt();
            offset += 4;

            int len = ByteBuffer.wrap(returnBytes, offset, 4).order(BYTE_ORDER).getInt();
            offset += 4;

            byte[] v = new byte[len];
            System.arraycopy(returnBytes, offset, v, 0, len);
            offset += len;

            // Later records with the same key overwrite earlier ones.
            parsedEntries.put(id, v);
        }
    }
}
