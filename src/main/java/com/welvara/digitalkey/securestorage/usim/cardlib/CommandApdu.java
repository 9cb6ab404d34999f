/*
 * Models a short ISO 7816-4 command APDU: the header CLA INS P1 P2, then an optional Lc byte with
 * data and an optional Le byte. Four constructors build rawData from fields, one per combination
 * (header only, header with Le, with Lc and data, with all three), while the byte-array
 * constructor parses raw bytes back into fields and reports malformed input as an APDUException
 * carrying a WellKnownSW status word. Lc and Le are stored as -1 when absent and written as single
 * bytes.
 */
package com.welvara.digitalkey.securestorage.usim.cardlib;

import com.welvara.digitalkey.securestorage.utils.ByteUtils;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

import java.nio.ByteBuffer;

public class CommandApdu {
    private static final String TAG = "CommandApdu";
    private final CMD cmd;
    private byte p1;
    private byte p2;
    private int lc;
    private int le;
    private byte[] data;
    /**
     * Built once from the fields, or kept as the parsed array; getRawData returns this same array.
     */
    private final byte[] rawData;
    /**
     * Only the parsing constructor sets this to true; the building constructors leave it false
     * even when they write an Le byte.
     */
    private boolean leUsed;

    public CommandApdu(CMD cmd, byte p1, byte p2) {
        this.lc = -1;
        this.le = -1;
        this.leUsed = false;
        this.cmd = cmd;
        this.p1 = p1;
        this.p2 = p2;
        this.rawData = new byte[4];
        // The ByteBuffer writes straight into rawData, so the puts below fill the final array in
        // order.
        ByteBuffer buffer = ByteBuffer.wrap(this.rawData);
        buffer.put(cmd.cla);
        buffer.put(cmd.ins);
        buffer.put(p1);
        buffer.put(p2);
    }

    public CMD getCmd() {
        return this.cmd;
    }

    public byte[] getData() {
        return this.data;
    }

    public byte getP1() {
        return this.p1;
    }

    public byte getP2() {
        return this.p2;
    }

    public byte[] getRawData() {
        return this.rawData;
    }

    public String toString() {
        // p1 and p2 are printed as two hex digits by the %02X placeholders; the other values are
        // joined in as text before formatting.
        String template = this.cmd + "," + "\n" + " " + "p1=%02X" + "," + "\n" + " " + "p2=%02X" + "," + "\n" + " " + "lc=" + this.lc + "," + "\n" + " " + "le=" + this.le + "," + "\n" + " " + "leUsed=" + this.leUsed + "," + "\n" + " " + "data=" + HexStringConverter.hexToString(this.data) + "," + "\n" + " " + "rawData=" + HexStringConverter.hexToString(this.rawData);
        Object[] args = new Object[]{this.p1, this.p2, this.le};
        return "CommandApdu{cmd=" + String.format(template, args) + '}';
    }

    public CommandApdu(CMD cmd, byte p1, byte p2, int le) {
        this.lc = -1;
        this.leUsed = false;
        this.cmd = cmd;
        this.p1 = p1;
        this.p2 = p2;
        this.le = le;
        this.rawData = new byte[5];
        ByteBuffer buffer = ByteBuffer.wrap(this.rawData);
        buffer.put(cmd.cla);
        buffer.put(cmd.ins);
        buffer.put(p1);
        buffer.put(p2);
        // Only the low 8 bits of le are written; e.g. le 256 is sent as 0x00.
        buffer.put((byte) le);
    }

    public CommandApdu(CMD cmd, byte p1, byte p2, int lc, byte[] data) {
        this.le = -1;
        this.leUsed = false;
        this.cmd = cmd;
        this.p1 = p1;
        this.p2 = p2;
        this.lc = lc;
        this.data = data;
        // lc is written as given and is not checked against data, while the array size comes from
        // data.length; e.g. 3 data bytes give 8 bytes in total, and null data throws on
        // data.length.
        this.rawData = new byte[data.length + 5];
        ByteBuffer buffer = ByteBuffer.wrap(this.rawData);
        buffer.put(cmd.cla);
        buffer.put(cmd.ins);
        buffer.put(p1);
        buffer.put(p2);
        buffer.put((byte) lc);
        buffer.put(data);
    }

    public CommandApdu(CMD cmd, byte p1, byte p2, int lc, byte[] data, int le) {
        this.leUsed = false;
        this.cmd = cmd;
        this.p1 = p1;
        this.p2 = p2;
        this.lc = lc;
        this.data = data;
        this.le = le;
        // Six bytes besides the data: four header bytes, Lc and Le.
        this.rawData = new byte[data.length + 6];
        ByteBuffer buffer = ByteBuffer.wrap(this.rawData);
        buffer.put(cmd.cla);
        buffer.put(cmd.ins);
        buffer.put(p1);
        buffer.put(p2);
        buffer.put((byte) lc);
        buffer.put(data);
        buffer.put((byte) le);
    }

    public CommandApdu(byte[] rawData) throws APDUException {
        this.p1 = -1;
        this.p2 = -1;
        this.lc = -1;
        this.le = -1;
        this.leUsed = false;
        HexStringConverter.hexToString(rawData);
        // Fewer than 2 bytes report an unsupported instruction, 2 or 3 bytes report incorrect
        // parameters.
        if (rawData.length < 2) {
            throw new APDUException(WellKnownSW.ERROR_INSTRUCTION_CODE_NOT_SUPPORTED.getSW());
        } else if (rawData.length < 4) {
            throw new APDUException(WellKnownSW.ERROR_INCORRECT_PARAMETERS.getSW());
        } else {
            this.rawData = rawData;
            if (rawData.length == 4) {
                this.cmd = new CMD(rawData[0], rawData[1]);
                this.p1 = rawData[2];
                this.p2 = rawData[3];
            } else if (rawData.length == 5) {
                // A 5-byte array is always read as header plus Le, never as Lc with no data.
                this.cmd = new CMD(rawData[0], rawData[1]);
                this.p1 = rawData[2];
                this.p2 = rawData[3];
                // Masking with 255 reads the byte as unsigned; e.g. 0xFF gives 255 instead of -1.
                this.le = rawData[4] & 255;
                this.leUsed = true;
            } else {
                this.cmd = new CMD(rawData[0], rawData[1]);
                this.p1 = rawData[2];
                this.p2 = rawData[3];
                this.lc = rawData[4] & 255;
                // The total length chooses the case: Lc+5 means data with no Le, Lc+6 means data
                // followed by Le, anything else is a wrong length; e.g. 9 bytes with Lc 0x03 give
                // data from bytes 5 to 7 and Le from byte 8.
                if (rawData.length == this.lc + 5) {
                    this.data = ByteUtils.copyByteArray(rawData, 5, this.lc);
                } else {
                    if (rawData.length != this.lc + 6) {
                        throw new APDUException(WellKnownSW.ERROR_WRONG_LENGTH.getSW());
                    }
                    this.data = ByteUtils.copyByteArray(rawData, 5, this.lc);
                    this.le = rawData[rawData.length - 1] & 255;
                    this.leUsed = true;
                }
            }

            this.toString();
        }
    }
}
