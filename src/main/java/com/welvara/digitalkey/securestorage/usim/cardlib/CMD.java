/*
 * Holds the class (CLA) and instruction (INS) bytes of an ISO 7816-4 command header and decodes
 * the bit fields of CLA: interindustry versus proprietary class, command chaining, logical channel
 * and secure messaging. An instance is built from two bytes, from the first two bytes of an array,
 * or from a hex string converted by HexStringConverter.
 */
package com.welvara.digitalkey.securestorage.usim.cardlib;

import com.welvara.digitalkey.securestorage.utils.HexStringConverter;

public class CMD {
    public byte cla;
    public byte ins;

    public CMD(byte cla, byte ins) {
        this.cla = cla;
        this.ins = ins;
    }

    /**
     * Equal only when both CLA and INS match; any non-CMD object, null included, gives false.
     */
    public boolean equals(Object object) {
        if (!(object instanceof CMD)) {
            return false;
        } else {
            CMD c = (CMD) object;
            return this.cla == c.cla && this.ins == c.ins;
        }
    }

    public byte getClassOfInstruction() {
        return this.cla;
    }

    public byte getInstructionCode() {
        return this.ins;
    }

    public int getLogicalChannelNumber() {
        // Bit 0x40 chooses the layout: the low two bits give the channel in the first
        // interindustry layout and the low four bits in the further one; e.g. CLA 0x03 gives 3 and
        // CLA 0x41 gives 1.
        return !this.isFurtherInterindustryClass() ? this.cla & 3 : this.cla & 15;
    }

    public SecureMessagingIndication getSecureMessagingIndication() {
        if (!this.isFurtherInterindustryClass()) {
            // Both bits (0x0C) must be tested first, because a CLA holding both would otherwise
            // stop at the 0x08 test; e.g. CLA 0x0C gives AuthenticatedAccordingTo.
            if ((this.cla & 12) == 12) {
                return SecureMessagingIndication.AuthenticatedAccordingTo;
            }

            if ((this.cla & 8) == 8) {
                return SecureMessagingIndication.NotProcessedAccordingTo;
            }

            if ((this.cla & 4) == 4) {
                return SecureMessagingIndication.PropritarySmFormat;
            }
        } else if ((this.cla & 32) == 32) {
            // In the further interindustry layout only bit 0x20 is looked at.
            return SecureMessagingIndication.NotProcessedAccordingTo;
        }

        return SecureMessagingIndication.NoSimOrNoIndication;
    }

    public boolean isFurtherInterindustryClass() {
        return (this.cla & 64) == 64;
    }

    public boolean isInterindustryClass() {
        return (this.cla & 128) == 0;
    }

    /**
     * Bit 0x10 clear marks the last or only command of a chain; set means more commands follow.
     */
    public boolean isLastCommand() {
        return (this.cla & 16) == 0;
    }

    public boolean isProprietaryClass() {
        return (this.cla & 128) == 128;
    }

    public String toString() {
        return "CMD : " + HexStringConverter.hexToString(new byte[]{this.cla, this.ins});
    }


    /**
     * Only the first two bytes are used and any further bytes are ignored; null or fewer than two
     * bytes throws IllegalArgumentException.
     */
    public CMD(byte[] array) {
        if (array == null) {
            throw new IllegalArgumentException("CMD cannot be null");
        } else {
            if (array.length < 2) {
                throw new IllegalArgumentException("CMD length != 4. Length=" + array.length);
            }
            this.cla = array[0];
            this.ins = array[1];
        }
    }

    public CMD(String string) {
        this(HexStringConverter.stringToHex(string));
    }
}
