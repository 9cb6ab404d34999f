/*
 * Wraps a response APDU: optional data followed by the two status bytes SW1 and SW2. One
 * constructor splits raw bytes received from a card, the other joins data pieces and pairs them
 * with a given SW, and toAPDU writes data and status back into a single array.
 */
package com.welvara.digitalkey.securestorage.usim.cardlib;

import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class ResponseApdu {
    private static final String TAG = "ResponseApdu";
    private byte[] responseData;
    private final SW sw;

    public ResponseApdu(byte[] apdu) {
        // Exactly two bytes leave responseData null; with fewer than two, Arrays.copyOf gets a
        // negative length and throws NegativeArraySizeException.
        if (apdu.length == 2) {
            this.sw = new SW(apdu[0], apdu[1]);
        } else {
            this.responseData = Arrays.copyOf(apdu, apdu.length - 2);
            this.sw = new SW(apdu[apdu.length - 2], apdu[apdu.length - 1]);
        }

        this.toString();
    }

    public ResponseApdu(SW sw, byte[]... datas) {
        // datas is null only when null is passed explicitly; calling with no pieces gives an empty
        // array and so empty response data, and every piece must be non-null.
        if (datas != null) {
            int total = 0;

            for (byte[] data : datas) {
                total += data.length;
            }

            this.responseData = new byte[total];
            ByteBuffer bb = ByteBuffer.wrap(this.responseData);

            for (byte[] data : datas) {
                bb.put(data);
            }
        } else {
            this.responseData = null;
        }

        this.sw = sw;
        this.toString();
    }

    public byte[] getResponseData() {
        return this.responseData;
    }

    public SW getSw() {
        return this.sw;
    }

    public byte[] toAPDU() {
        // The capacity is only a size hint for the stream, two bytes for the status plus any data.
        int capacity = 2;
        if (this.responseData != null) {
            capacity = this.responseData.length + 2;
        }

        ByteArrayOutputStream os = new ByteArrayOutputStream(capacity);
        if (this.responseData != null) {
            os.write(this.responseData, 0, this.responseData.length);
        }

        // write(int) keeps the low 8 bits, so negative bytes come out unchanged; e.g. SW1 0x90 is
        // written as 0x90.
        os.write(this.sw.getSW1());
        os.write(this.sw.getSW2());
        return os.toByteArray();
    }

    public String toString() {
        return "ResponseApdu{sw=" + this.sw + ",\n" +
                " " + "responseData=" + (this.responseData == null ? "null" : HexStringConverter.hexToString(this.responseData)) + '}';
    }
}
