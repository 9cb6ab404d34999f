/*
 * Holds an ASN.1 BIT STRING as a bit count plus packed bytes, most significant bit first.
 * DER_ENCODER writes it as a padding-count byte followed by the bytes. readBER rebuilds one from a
 * primitive BER element.
 */
package com.velvefen.pcd.util.asn1;

import support.FragmentOps;

import java.io.IOException;
import java.util.Arrays;

public class ASN1BitString {
    private int bitCount;
    private byte[] bits;

    public ASN1BitString(int bitCount, byte[] bits) {
        this.bitCount = bitCount;
        // Sizes the array to whole bytes for bitCount, truncating or zero-padding the caller's
        // array; for example, 10 bits keep (10+7)/8 = 2 bytes.
        this.bits = Arrays.copyOf(bits, (bitCount + 7) / 8);
    }

    static final DEREncoder.DERValueEncoder DER_ENCODER = new DEREncoder.DERValueEncoder() {
        @Override
        public ASN1TagValue getTag(Object obj) {
            return ASN1TagValue.BIT_STRING;
        }

        @Override
        public int getValueLength(Object obj) {
            if (!(obj instanceof ASN1BitString)) {
                throw new IllegalArgumentException(FragmentOps.surround("Unsupported object for BIT STRING (class ", ")", obj.getClass()));
            }

            ASN1BitString s = (ASN1BitString) obj;
            // The extra 1 counts the leading padding byte written by writeValue.
            return (1 + s.bits.length);
        }

        @Override
        public void writeValue(DEREncoder encoder, Object obj) throws IOException {
            if (!(obj instanceof ASN1BitString)) {
                throw new IllegalArgumentException(FragmentOps.surround("Unsupported object for BIT STRING (class ", ")", obj.getClass()));
            }

            ASN1BitString s = (ASN1BitString) obj;
            /* DER Bit string requires a leading byte containing the number of unused padding bits */
            int padding = (-s.bitCount) & 0x07;
            encoder.write(padding);
            encoder.write(s.bits);
        }
    };

    public static ASN1BitString readBER(BERDecoder decoder) throws BERDecodingException {
        if (decoder.isConstructed()) {
            throw new BERDecodingException(decoder, "Constructed BIT STRINGs are unsupported");
        }

        int len = decoder.getLength();
        // Zero length is rejected because even an empty BIT STRING carries the padding byte.
        if (len == 0) {
            throw new BERDecodingException(decoder, "Invalid length for a BIT STRING: " + len);
        }
        int byteCount = len - 1;
        byte[] bits = new byte[byteCount];

        decoder.openContent();
        int padding = decoder.readByte();
        if (padding > 7) {
            throw new BERDecodingException(decoder, String.format("Invalid padding count: %s (should be <=7)", padding));
        }
        decoder.readBytes(bits);
        decoder.closeContent();

        // For example, a length of 3 with padding 6 gives 2 data bytes and 16 - 6 = 10 bits.
        return new ASN1BitString(8 * byteCount - padding, bits);
    }

    @Override
    public String toString() {
        StringBuilder bld = new StringBuilder();
        for (int i = 0; i < bitCount; i++) {
            // Takes bit i from byte i/8 with mask 1 << (7 - i%8); for i = 9 that is byte 1 with
            // mask 0x40.
            bld.append(((bits[i / 8] & (1 << ((7 - i) & 7))) != 0) ? 1 : 0);
        }
        return bld.toString();
    }
}
