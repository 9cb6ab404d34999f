/*
 * Wraps a single boolean for ASN.1 use. DER_ENCODER writes the BOOLEAN content byte, taking a
 * plain java.lang.Boolean rather than this wrapper.
 */
package com.velvefen.pcd.util.asn1;

import support.FragmentOps;

import java.io.IOException;

/**
 * This class corresponds to an ASN.1 boolean
 */

public final class ASN1Boolean extends ASN1Encodable {

    private boolean value;

    public ASN1Boolean(boolean value) {
        this.value = value;
    }

    static final DEREncoder.DERValueEncoder DER_ENCODER = new DEREncoder.DERValueEncoder() {
        @Override
        public ASN1TagValue getTag(Object obj) {
            return ASN1TagValue.BOOLEAN;
        }

        @Override
        public void writeValue(DEREncoder encoder, Object obj) throws IOException {
            // Any other type, including ASN1Boolean itself, throws IllegalArgumentException.
            if (!(obj instanceof Boolean)) {
                throw new IllegalArgumentException(FragmentOps.surround("Unsupported object for BOOLEAN (class ", ")", obj.getClass()));
            }
            boolean val = (Boolean) obj;
            // Writes 0xFF for true and 0x00 for false, which is always one byte, matching
            // getValueLength.
            encoder.write((val) ? new byte[]{(byte) 0xff} : new byte[]{0x00});
        }

        @Override
        public int getValueLength(Object obj) {
            return 1;
        }
    };

    @Override
    public boolean equals(Object other) {
        if (other instanceof ASN1Boolean) {
            ASN1Boolean o = (ASN1Boolean) other;
            // Equality depends only on the wrapped value.
            if (this.value == o.isValue()) {
                return true;
            }
        }
        return false;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Boolean.toString(value);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal objects on equal hashes, since equals compares only the
        // boolean.
        return 42;
    }
}
