/*
 * Packs integer-keyed byte entries into one little-endian buffer, passes it to a native routine,
 * and parses the returned buffer back into keyed entries. Callers add entries with addEntry or
 * addIntEntry, which also grow totalLength, and then call packAndUnpack. Each record is laid out
 * as a 4-byte key, then a 4-byte length, then the data. The other static native methods open a
 * session from a uid and query or reset it, all served by the library loaded when the class
 * initializes.
 */
package com.welvara.digitalkey.securestorage.tee;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;

public class KstNfc {
    static {
        // Must run before any native method is called; otherwise those calls fail with
        // UnsatisfiedLinkError.
        System.loadLibrary("KstNfcClient");
    }

    public static final ByteOrder BYTE_ORDER = ByteOrder.LITTLE_ENDIAN;

    /**
     * Not created here, so both maps must be assigned before entries are added or parsed. The
     * insertion order of pendingEntries fixes the record order in the packed buffer.
     */
    public LinkedHashMap<Integer, byte[]> pendingEntries;
    public LinkedHashMap<Integer, byte[]> parsedEntries;
    /**
     * Running byte size of the packed buffer: 8 header bytes plus the data length, summed over
     * every addEntry call.
     */
    public int totalLength;

    public static native boolean open(final byte[] uid);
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
        // For example, value 1 becomes the bytes 01 00 00 00.
        byte[] data = ByteBuffer.allocate(4).order(BYTE_ORDER).putInt(value).array();
        addEntry(key, data);
    }

    public final void addEntry(int key, byte[] data) {
        pendingEntries.put(key, data);

        // For example, a 3-byte entry adds 11, so two such entries give a 22-byte buffer.
        totalLength += (4 + 4 + data.length); // indexType + sizeOfData + data.length
    }

    public final void packAndUnpack() {
        byte[] packedBytes = new byte[totalLength];
        int currentIndex = 0;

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

        // The reply is expected in the same key, length and data record layout, which the loop
        // below decodes.
        byte[] returnBytes = r(packedBytes);

        hexDump(returnBytes);

        int offset = 0;

        // Reads records until the reply is used up, so an empty reply leaves parsedEntries
        // unchanged. A record cut short at the end makes ByteBuffer.wrap or arraycopy throw
        // IndexOutOfBoundsException.
        while (offset < returnBytes.length) {
            int id = ByteBuffer.wrap(returnBytes, offset, 4).order(BYTE_ORDER).getInt();
            offset += 4;

            int len = ByteBuffer.wrap(returnBytes, offset, 4).order(BYTE_ORDER).getInt();
            offset += 4;

            byte[] v = new byte[len];
            System.arraycopy(returnBytes, offset, v, 0, len);
            offset += len;

            // A key repeated in the reply replaces the earlier value.
            parsedEntries.put(id, v);
        }
    }
}
