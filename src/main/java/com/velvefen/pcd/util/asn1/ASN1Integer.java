/*
 * Holds a DER encoder for ASN.1 INTEGER. It accepts BigInteger, Integer, Long or Short, converts
 * each to BigInteger, and writes its minimal two's-complement bytes.
 */
package com.velvefen.pcd.util.asn1;

import java.io.IOException;
import java.math.BigInteger;

class ASN1Integer {
    static final DEREncoder.DERValueEncoder DER_ENCODER = new DEREncoder.DERValueEncoder() {
        private BigInteger getBigint (Object o) {
            if (o instanceof BigInteger) {
                return (BigInteger) o;
            } else if (o instanceof Integer) {
                return BigInteger.valueOf((Integer) o);
            } else if (o instanceof Long) {
                return BigInteger.valueOf((Long) o);
            } else if (o instanceof Short) {
                return BigInteger.valueOf((Short) o);
            } else {
                throw new IllegalArgumentException("ASN1Integer DER_ENCODER: class not supported: " + o.getClass());
            }
        }

        @Override
        public ASN1TagValue getTag(Object o) {
            return ASN1TagValue.INTEGER;
        }

        @Override
        public int getValueLength(Object o) {
            BigInteger b = getBigint(o);
            // Starts from the bytes needed for the magnitude, then adds one when the top bit
            // disagrees with the sign. For 0 the length is forced to 1. For 128 the 8 bits need 1
            // byte, but bit 7 is set and the value is positive, so the length is 2. For -128, bit
            // 7 is set and the value is negative, so it stays 1.
            int ret = (b.bitLength() + 7) / 8;
            if (ret == 0) {
                ret = 1;
            }
            if (b.testBit(8 * ret - 1) != (b.signum() < 0)) {
                ++ret;
            }
            return ret;
        }

        @Override
        public void writeValue(DEREncoder encoder, Object o) throws IOException {
            BigInteger b = getBigint(o);
            // BigInteger.toByteArray yields the same minimal big-endian two's-complement form, so
            // its length agrees with getValueLength.
            encoder.write(b.toByteArray());
        }
    };

    public ASN1Integer() {}
}
