/*
 * Encodes byte arrays as DER OCTET STRINGs through a shared value encoder and reads primitive BER
 * elements back into byte arrays; the class only holds these static helpers.
 */
package com.velvefen.pcd.util.asn1;

import java.io.IOException;

/**
 * OCTET STRING, held as a byte[].
 */
public final class ASN1OctetString {
    static final DEREncoder.DERValueEncoder DER_ENCODER = new DEREncoder.DERValueEncoder() {
        @Override
        public ASN1TagValue getTag(Object obj) {
            return ASN1TagValue.OCTET_STRING;
        }

        @Override
        public int getValueLength(Object obj) {
            return ((byte[]) obj).length;
        }

        @Override
        public void writeValue(DEREncoder encoder, Object obj) throws IOException {
            encoder.write((byte[]) obj);
        }
    };

    private ASN1OctetString() {
    }

    /**
     * Reads the content octets of the current primitive element, whatever its tag.
     */
    public static byte[] readBERAsByteArray(BERDecoder decoder) throws BERDecodingException {
        // The content octets are copied straight out, which only works for the primitive form.
        if (decoder.isConstructed()) {
            throw new BERDecodingException(decoder, "Constructed OCTET STRINGs are unsupported");
        }
        // Sized from the decoded length, then openContent, readBytes and closeContent run in that
        // order to consume the element.
        byte[] value = new byte[decoder.getLength()];
        decoder.openContent();
        decoder.readBytes(value);
        decoder.closeContent();
        return value;
    }
}
