/*
 * Serialises Java values to DER in one pass, working out every length before writing it.
 * getValueEncoder picks a DERValueEncoder from the value's runtime class, checking built-in kinds
 * first and annotated classes last; writeObject emits the identifier octets, the definite length
 * from getObjectContentLength, and then the content, recursing through the structure and list
 * encoders. Nested lengths come from walking the same fields or elements the writer later walks,
 * so each encoder's length and write methods must agree; a field tag overrides the value's own
 * tag, and an EXPLICIT tag wraps the inner encoding whole.
 */
package com.velvefen.pcd.util.asn1;

import com.velvefen.pcd.util.asn1.universaltags.UTF8String;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.List;

/**
 * Writes values in DER. Each value is encoded by the {@link DERValueEncoder} of its class; its tag
 * is the one given by the enclosing field, else the one its encoder reports (a class {@link ASN1Tag} first).
 */
public final class DEREncoder {

    /**
     * Tag, content length and content octets of one kind of value.
     */
    public abstract static class DERValueEncoder {
        public abstract ASN1TagValue getTag(Object obj);

        public abstract int getValueLength(Object obj);

        public abstract void writeValue(DEREncoder encoder, Object obj) throws IOException;

        /**
         * Primitive unless an encoder overrides this; the structure and list encoders here do.
         */
        public boolean isConstructed(Object obj) {
            return false;
        }
    }

    /** SEQUENCE / SET classes: their non-null fields in order, each with its field tag. */
    private static final DERValueEncoder STRUCTURE_ENCODER = new DERValueEncoder() {
        @Override
        public ASN1TagValue getTag(Object obj) {
            // A class-level ASN1Tag takes precedence over the universal SEQUENCE or SET tag.
            ASN1TagValue classTag = ASN1TagValue.fromElement(obj.getClass());
            if (classTag != null) {
                return classTag;
            }
            // Classes reach this encoder only when they carry ASN1Sequence or ASN1Set, so lacking
            // the first means SET.
            return obj.getClass().isAnnotationPresent(ASN1Sequence.class) ? ASN1TagValue.SEQUENCE : ASN1TagValue.SET;
        }

        @Override
        public boolean isConstructed(Object obj) {
            return true;
        }

        @Override
        public int getValueLength(Object obj) {
            int length = 0;
            // A null field adds 0 through getEncodedLength and writeObject skips it, so an absent
            // optional field is left out of both length and content.
            for (Field f : ASN1Object.allASN1Fields(obj.getClass())) {
                length += getEncodedLength(ASN1TagValue.fromElement(f), ASN1Object.getField(obj, f));
            }
            return length;
        }

        @Override
        public void writeValue(DEREncoder encoder, Object obj) throws IOException {
            for (Field f : ASN1Object.allASN1Fields(obj.getClass())) {
                encoder.writeObject(ASN1TagValue.fromElement(f), ASN1Object.getField(obj, f));
            }
        }
    };

    /** Lists: SEQUENCE OF, each element with its own tag. */
    private static final DERValueEncoder SEQUENCE_OF_ENCODER = new DERValueEncoder() {
        @Override
        public ASN1TagValue getTag(Object obj) {
            return ASN1TagValue.SEQUENCE;
        }

        @Override
        public boolean isConstructed(Object obj) {
            return true;
        }

        @Override
        public int getValueLength(Object obj) {
            int length = 0;
            for (Object element : (List<?>) obj) {
                // Elements have no field tag, so each one uses the tag its own encoder reports.
                length += getEncodedLength(null, element);
            }
            return length;
        }

        @Override
        public void writeValue(DEREncoder encoder, Object obj) throws IOException {
            for (Object element : (List<?>) obj) {
                encoder.writeObject(null, element);
            }
        }
    };

    private final OutputStream out;

    public DEREncoder(OutputStream out) {
        this.out = out;
    }

    public void write(int b) throws IOException {
        out.write(b);
    }

    public void write(byte[] bytes) throws IOException {
        out.write(bytes);
    }

    /**
     * Built-in kinds and List are checked before the annotations; a null value fails on getClass,
     * so writeObject and getEncodedLength return early for null before they get here.
     */
    public static DERValueEncoder getValueEncoder(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof BigInteger) {
            return ASN1Integer.DER_ENCODER;
        } else if (value instanceof Boolean) {
            return ASN1Boolean.DER_ENCODER;
        } else if (value instanceof byte[]) {
            return ASN1OctetString.DER_ENCODER;
        } else if (value instanceof ASN1NULL) {
            return ASN1NULL.DER_ENCODER;
        } else if (value instanceof ASN1Oid) {
            return ASN1Oid.DER_ENCODER;
        } else if (value instanceof ASN1BitString) {
            return ASN1BitString.DER_ENCODER;
        } else if (value instanceof ASN1TaggedObject) {
            return ASN1TaggedObject.DER_ENCODER;
        } else if (value instanceof List) {
            return SEQUENCE_OF_ENCODER;
        }
        Class<?> clazz = value.getClass();
        if (clazz.isAnnotationPresent(ASN1Sequence.class) || clazz.isAnnotationPresent(ASN1Set.class)) {
            return STRUCTURE_ENCODER;
        } else if (clazz.isAnnotationPresent(ASN1Type.class)) {
            return ASN1TypeDERValueEncoder.DER_ENCODER;
        }
        throw new IllegalArgumentException("No DER encoding for " + clazz.getName());
    }

    /**
     * Content length of value under tag: with an EXPLICIT tag, the whole inner encoding.
     */
    public static int getObjectContentLength(ASN1TagValue tag, Object value) {
        // With an EXPLICIT tag around INTEGER 5, the content is 02 01 05, of length 3, rather than
        // the integer's own length of 1.
        if (tag != null && tag.explicit) {
            return getEncodedLength(null, value);
        }
        return getValueEncoder(value).getValueLength(value);
    }

    /** Identifier, length and content octets of value; 0 for null, which is not written. */
    static int getEncodedLength(ASN1TagValue tag, Object value) {
        if (value == null) {
            return 0;
        }
        ASN1TagValue t = ASN1TypeDERValueEncoder.getTag(tag, value);
        int length = getObjectContentLength(tag, value);
        // Tag numbers 0 to 30 fit in the first octet; larger ones take that octet plus base-128
        // groups, so 200 needs 2 groups, 3 octets in all.
        int tagLength = t.number < 31 ? 1 : 1 + base128Groups(t.number);
        // Short form below 128; otherwise one octet 0x80 | n plus n length octets, so 300 is
        // written 82 01 2C, 3 octets.
        int lengthLength = length < 0x80 ? 1 : 1 + lengthOctets(length);
        return tagLength + lengthLength + length;
    }

    /**
     * Counts the 7-bit groups in n; n = 0 gives 0 groups, but numbers below 31 never come here.
     */
    private static int base128Groups(int n) {
        return (32 - Integer.numberOfLeadingZeros(n) + 6) / 7;
    }

    private static int lengthOctets(int n) {
        return (32 - Integer.numberOfLeadingZeros(n) + 7) / 8;
    }

    /**
     * Writes value as one element; null writes nothing.
     */
    public void writeObject(ASN1TagValue tag, Object value) throws IOException {
        if (value == null) {
            return;
        }
        ASN1TagValue t = ASN1TypeDERValueEncoder.getTag(tag, value);
        // The top two bits are the class ordinal (UNIVERSAL 0 to PRIVATE 3) and 0x20 marks
        // constructed; the constructed decision takes both the field tag and the value.
        int first = (t._class.ordinal() << 6) | (ASN1TypeDERValueEncoder.isConstructed(tag, value) ? 0x20 : 0);
        if (t.number < 31) {
            write(first | t.number);
        } else {
            write(first | 0x1f);
            int groups = base128Groups(t.number);
            for (int i = groups - 1; i >= 0; i--) {
                // Most significant group first, bit 8 set on all but the last, so tag number 200
                // follows the first octet as 81 48.
                write(((t.number >>> (7 * i)) & 0x7f) | (i == 0 ? 0 : 0x80));
            }
        }
        int length = getObjectContentLength(tag, value);
        if (length < 0x80) {
            write(length);
        } else {
            int octets = lengthOctets(length);
            write(0x80 | octets);
            for (int i = octets - 1; i >= 0; i--) {
                // OutputStream.write(int) keeps only the low 8 bits, so each shift emits one
                // length byte, high byte first.
                write(length >>> (8 * i));
            }
        }
        // The content is written after its length was computed separately, so it must come to
        // exactly that many bytes for the element to parse.
        writeObjectContent(tag, value);
    }

    /**
     * Writes the content octets of value: with an EXPLICIT tag, the whole inner encoding.
     */
    public void writeObjectContent(ASN1TagValue tag, Object value) throws IOException {
        if (tag != null && tag.explicit) {
            // The inner value is written whole under its own tag, with no field tag, matching the
            // length that getObjectContentLength gave.
            writeObject(null, value);
        } else {
            getValueEncoder(value).writeValue(this, value);
        }
    }

    /**
     * Encodes into memory; any IOException raised along the way is rethrown as
     * IllegalStateException.
     */
    public static byte[] getDEREncoded(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            new DEREncoder(bytes).writeObject(null, value);
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        return bytes.toByteArray();
    }

    /**
     * Only the content octets, with no identifier or length: INTEGER 5 gives the single byte 05.
     */
    public static byte[] getValueOctets(Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            new DEREncoder(bytes).writeObjectContent(null, value);
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        return bytes.toByteArray();
    }
}
