/*
 * Holds an OBJECT IDENTIFIER as its DER content octets, built either from a dotted string or from
 * decoded BER content, and turns them back into dotted form. The dotted constructor packs the
 * first two arcs as 40 times the first plus the second and writes each subidentifier in base 128;
 * toString reverses this. The DER encoder writes the stored octets unchanged under the OBJECT
 * IDENTIFIER tag.
 */
package com.velvefen.pcd.util.asn1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;

/**
 * OBJECT IDENTIFIER, held as its content octets.
 */
public final class ASN1Oid extends ASN1Encodable {
    private byte[] octets;

    static final DEREncoder.DERValueEncoder DER_ENCODER = new DEREncoder.DERValueEncoder() {
        @Override
        public ASN1TagValue getTag(Object obj) {
            return ASN1TagValue.OBJECT_IDENTIFIER;
        }

        @Override
        public int getValueLength(Object obj) {
            return ((ASN1Oid) obj).octets.length;
        }

        @Override
        public void writeValue(DEREncoder encoder, Object obj) throws IOException {
            encoder.write(((ASN1Oid) obj).octets);
        }
    };

    /**
     * Used by readBER: the octets are kept as read, with no check of their subidentifier form.
     */
    private ASN1Oid(byte[] octets) {
        this.octets = octets;
    }

    /**
     * @param dotted the arcs, e.g. "1.2.840.113549"; the first two are packed into one subidentifier
     */
    public ASN1Oid(String dotted) {
        String[] arcs = dotted.split("\\.");
        if (arcs.length < 2) {
            throw new IllegalArgumentException("OID needs at least two arcs: " + dotted);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // For "1.2.840", 1 * 40 + 2 = 42 becomes the first subidentifier.
        BigInteger first = new BigInteger(arcs[0]).multiply(BigInteger.valueOf(40)).add(new BigInteger(arcs[1]));
        writeSubidentifier(out, first);
        for (int i = 2; i < arcs.length; i++) {
            writeSubidentifier(out, new BigInteger(arcs[i]));
        }
        this.octets = out.toByteArray();
    }

    /**
     * Value 840 has bitLength 10, so (10 + 6) / 7 = 2 groups: 840 >> 7 = 6 gives 0x86, then 840 &
     * 0x7f = 72 gives 0x48; zero still gets one group through Math.max.
     */
    private static void writeSubidentifier(ByteArrayOutputStream out, BigInteger value) {
        // Base 128, most significant group first; every octet but the last has bit 8 set.
        int groups = Math.max(1, (value.bitLength() + 6) / 7);
        for (int i = groups - 1; i >= 0; i--) {
            int b = value.shiftRight(7 * i).intValue() & 0x7f;
            out.write(i == 0 ? b : b | 0x80);
        }
    }

    /**
     * Rejects the constructed form before the octet-string reader does, so the error names OBJECT
     * IDENTIFIER.
     */
    public static ASN1Oid readBER(BERDecoder decoder) throws BERDecodingException {
        if (decoder.isConstructed()) {
            throw new BERDecodingException(decoder, "Constructed OBJECT IDENTIFIER");
        }
        return new ASN1Oid(ASN1OctetString.readBERAsByteArray(decoder));
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(octets);
    }

    /**
     * The dotted form, e.g. "1.2.840.113549".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        BigInteger value = BigInteger.ZERO;
        boolean first = true;
        // Each octet adds seven bits; a clear top bit ends the subidentifier, which is then
        // appended and the accumulator reset.
        for (byte b : octets) {
            value = value.shiftLeft(7).or(BigInteger.valueOf(b & 0x7f));
            if ((b & 0x80) == 0) {
                if (first) {
                    // A first subidentifier of 80 or more always falls under arc 2, since arcs 0
                    // and 1 take a second arc below 40: 42 gives 1.2, and 88 gives 2.8.
                    int top = value.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : value.intValue() / 40;
                    sb.append(top).append('.').append(value.subtract(BigInteger.valueOf(40L * top)));
                    first = false;
                } else {
                    sb.append('.').append(value);
                }
                value = BigInteger.ZERO;
            }
        }
        return sb.toString();
    }
}
