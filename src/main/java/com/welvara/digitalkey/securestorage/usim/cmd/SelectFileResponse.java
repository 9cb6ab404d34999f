/*
 * Parses a response APDU's data field into fixed-width fields: a 2-byte header read as text, a
 * 1-byte vehicle index, two 8-byte fields (a token ID rendered through HexStringConverter and the
 * phone number bytes), then a one-byte life cycle and a one-byte applet version. The constructor
 * slices the data through the frame layout in order and then converts each slice, while the
 * getters only return the stored results.
 */
package com.welvara.digitalkey.securestorage.usim.cmd;

import com.welvara.digitalkey.securestorage.usim.cardlib.ResponseApdu;
import com.welvara.digitalkey.securestorage.utils.ByteUtils;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

import java.util.Arrays;

public class SelectFileResponse extends ResponseApdu {
    String header;
    int mainVehicleIndex;
    String mainTokenID;
    byte[] phoneNumber;
    byte lifeCycle;
    byte appletversion;

    /**
     * Field widths in wire order, 21 bytes in total; each instance owns its own buffers, and
     * reordering the entries shifts every later offset.
     */
    byte[][] frame = {new byte[2], new byte[1],new byte[8],new byte[8],new byte[1],new byte[1]};

    public SelectFileResponse(byte[] response) {
        super(response);

        byte[] responseData = getResponseData();
        // With no data, every field keeps its Java default (null or 0).
        if (responseData == null)
            return;

        int index = 0;
        for (byte[] field : frame) {
            // Offsets run 0, 2, 3, 11, 19, 20, so the data must hold at least 21 bytes; shorter
            // data makes arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(responseData, index, field, 0, field.length);
            index += field.length;
        }

        header = new String(frame[0]);
        // The byte is widened with its sign, so 0xFF yields -1.
        mainVehicleIndex = frame[1][0];
        mainTokenID = HexStringConverter.hexToString(frame[2]);
        phoneNumber = ByteUtils.copyByteArray(frame[3]);
        lifeCycle = frame[4][0];
        appletversion = frame[5][0];
    }

    public byte getAppletversion() {
        return appletversion;
    }

    public String getHeader() {
        return header;
    }

    public byte getLifeCycle() {
        return lifeCycle;
    }

    public String getMainTokenID() {
        return mainTokenID;
    }

    public int getMainVehicleIndex() {
        return mainVehicleIndex;
    }

    public byte[] getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public String toString() {
        return "SelectFileResponse{" +
                ", header='" + header + '\'' +
                ", mainVehicleIndex=" + mainVehicleIndex +
                ", mainTokenID='" + mainTokenID + '\'' +
                ", phoneNumber=" + Arrays.toString(phoneNumber) +
                ", lifeCycle=" + lifeCycle +
                ", appletversion=" + appletversion +
                '}';
    }
}
