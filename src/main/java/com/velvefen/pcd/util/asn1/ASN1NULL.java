/*
 * Represents ASN.1 NULL, whose encoding has no content octets. readBER only validates the
 * element's header and returns the shared ASN1Object.NULL instance.
 */
package com.velvefen.pcd.util.asn1;

/**
 * This class corresponds to an ASN.1 NULL
 */

public final class ASN1NULL extends ASN1Encodable {

    static final DEREncoder.DERValueEncoder DER_ENCODER = new DEREncoder.DERValueEncoder() {
        @Override
        public ASN1TagValue getTag(Object obj) {
            return ASN1TagValue.NULL;
        }

        @Override
        public void writeValue(DEREncoder encoder, Object obj) {
        }

        @Override
        public int getValueLength(Object obj) {
            return 0;
        }
    };

    public static ASN1NULL readBER(BERDecoder decoder) throws BERDecodingException {
        // The element must be primitive with length zero; anything else throws
        // BERDecodingException.
        if (decoder.isConstructed()){
            throw new BERDecodingException(decoder, "NULL value with constructed tag");
        }
        if (decoder.getLength() != 0) {
            throw new BERDecodingException(decoder, "NULL value with non-zero length");
        }
        // Content is opened and closed even though it is empty, keeping the decoder's position in
        // step.
        decoder.openContent();
        decoder.closeContent();
        return ASN1Object.NULL;
    }

    @Override
    public boolean equals(Object other) {
        // Every ASN1NULL equals every other, so the constant hashCode below agrees with equals.
        return (other instanceof ASN1NULL) && (other != null);
    }

    @Override
    public String toString() {
        return "NULL";
    }

    @Override
    public int hashCode() {
        return 42;
    }
}
