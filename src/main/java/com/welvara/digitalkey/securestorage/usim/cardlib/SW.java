/*
 * Represents a two-byte status word, kept both as the bytes SW1 and SW2 and as a short, with an
 * optional description. The byte constructor joins the bytes through ByteUtils.toShort and the
 * main constructor splits them back through ByteUtils.toBytes. For some SW1 values the constructor
 * records SW2, or part of it, as extra info, and equals uses that flag so such a status matches
 * any status with the same SW1.
 */
package com.welvara.digitalkey.securestorage.usim.cardlib;

import com.welvara.digitalkey.securestorage.utils.ByteUtils;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

public class SW {
    private final byte sw1;
    private final byte sw2;
    private final short sw;
    private final String description;
    /**
     * Package-private and false unless the constructor finds an SW1 family that carries extra
     * info.
     */
    boolean hasExtraInfo = false;
    byte extraInfo;

    public SW(byte sw1, byte sw2) {
        this(ByteUtils.toShort(new byte[]{sw1, sw2}));
    }

    public SW(short sw) {
        this(sw, null);
    }

    public SW(short sw, String description) {
        byte sw1 = ByteUtils.toBytes(sw)[0];
        this.sw1 = sw1;
        byte sw2 = ByteUtils.toBytes(sw)[1];
        this.sw2 = sw2;
        this.sw = sw;
        this.description = description;
        // SW1 0x60 (96) is rejected outright.
        if (sw1 == 96) {
            throw new IllegalArgumentException("60XX is not a valid Status Word");
        } else {
            switch (sw1) {
                // For SW1 0x61, 0x66 and 0x6C, the whole SW2 is kept as extra info.
                case 97:
                case 102:
                case 108:
                    this.setExtraInfo(sw2);
                    break;
                // For SW1 0x62 and 0x64, extra info is kept only when SW2 is between 0x02 and
                // 0x80.
                case 98:
                case 100:
                    // SW2 compared as unsigned value
                    if (2 <= (sw2 & 0xff) && (sw2 & 0xff) <= 128) {
                        this.setExtraInfo(sw2);
                    }
                    break;
                case 99:
                    // For SW1 0x63, SW2 from 0xC0 to 0xCF keeps only the low nibble; e.g. 63C3
                    // gives extra info 3.
                    if (192 <= (sw2 & 0xff) && (sw2 & 0xff) <= 207) {
                        this.setExtraInfo((byte) ((sw2 & 0xff) - 192));
                    }
                    break;
                default:
                    this.hasExtraInfo = false;
            }
        }

    }

    private void setExtraInfo(byte extraInfo) {
        this.extraInfo = extraInfo;
        this.hasExtraInfo = true;
    }

    public boolean equals(Object object) {
        if (!(object instanceof SW)) {
            // Any object that is not an SW, null included, throws instead of returning false.
            throw new RuntimeException("");
        } else {
            SW sw = (SW) object;
            if (this.toShort() == sw.toShort()) {
                return true;
            } else {
                // Only this side's flag is checked, so the result can depend on order; e.g. 63C2
                // equals 6302 is true, while 6302 equals 63C2 is false.
                return this.hasExtraInfo && this.sw1 == sw.getSW1();
            }
        }
    }

    public byte[] getBytes() {
        return new byte[]{this.sw1, this.sw2};
    }

    public String getDescription() {
        return this.description;
    }

    public byte getExtraInfo() {
        return this.extraInfo;
    }

    public byte getSW1() {
        return this.sw1;
    }

    public byte getSW2() {
        return this.sw2;
    }

    public boolean hasExtraInfo() {
        return this.hasExtraInfo;
    }

    public short toShort() {
        return this.sw;
    }

    public String toString() {
        return "SW{sw=" + HexStringConverter.hexToString(this.getBytes()) + ", description='" + this.description + '\'' + ", hasExtraInfo=" + this.hasExtraInfo + ", " + "extraInfo=" + this.extraInfo + '}';
    }
}
