/*
 * Encodes an object whose class wraps a single field by delegating to that field's value. Each
 * instance method looks up the single field, reads it, rejects null, and passes the value with the
 * field's own tag annotation to a static helper. When no tag is given, the helpers fall back to
 * the encoder that DEREncoder picks for the value. Tag, length, constructed flag and content all
 * come from the same inner value.
 */
package com.velvefen.pcd.util.asn1;

import java.io.IOException;
import java.lang.reflect.Field;

public class ASN1TypeDERValueEncoder extends DEREncoder.DERValueEncoder {

    /**
     * One shared instance is enough because the class holds no state.
     */
    final static DEREncoder.DERValueEncoder DER_ENCODER = new ASN1TypeDERValueEncoder();

    /**
     * Returns null for a null value; otherwise a tag annotated on the field wins over the tag the
     * value's own encoder would report.
     */
    public static ASN1TagValue getTag (ASN1TagValue tag, Object value) {
        if (value == null) return null;
        if (tag != null) return tag;
        return DEREncoder.getValueEncoder(value).getTag(value);
    }

    public static int getValueLength (ASN1TagValue tag, Object value) {
        return DEREncoder.getObjectContentLength (tag, value);
    }

    public static boolean isConstructed (ASN1TagValue tag, Object value) {
        if (value == null) return false;
        // An explicit tag wraps the inner encoding inside its own, so the outer value is
        // constructed; with an implicit tag or none, the inner value's encoder decides.
        if (tag != null && tag.explicit) return true;
        return DEREncoder.getValueEncoder(value).isConstructed(value);
    }

    public static void writeValue (DEREncoder encoder, ASN1TagValue tag, Object value)
            throws IOException {
        encoder.writeObjectContent(tag, value);
    }

    @Override
    public ASN1TagValue getTag (Object object) {
        // A tag on the class itself comes first, as in BERDecoder's expected tag.
        ASN1TagValue classTag = ASN1TagValue.fromElement (object.getClass());
        if (classTag != null) return classTag;
        // Only reached when the class carries no tag; then the field's tag is used, or else the
        // value's own tag.
        Field f    = ASN1Object.getSingleField (object.getClass());
        Object v   = ASN1Object.getField (object, f);
        // Without a value there is no tag or encoding to take from it, so a null field fails fast
        // with the wrapper class named in the message.
        if (v == null)
            throw new IllegalArgumentException ("@ASN1Type single field can't be " +
                                "null (" + object.getClass() + ")");
        return ASN1TypeDERValueEncoder.getTag (ASN1TagValue.fromElement (f), v);
    }

    @Override
    public int getValueLength (Object object) {
        Field f    = ASN1Object.getSingleField (object.getClass());
        Object v   = ASN1Object.getField (object, f);
        if (v == null)
            throw new IllegalArgumentException ("@ASN1Type single field can't be " +
                                "null (" + object.getClass() + ")");
        return ASN1TypeDERValueEncoder.getValueLength (ASN1TagValue.fromElement (f), v);
    }

    @Override
    public void writeValue (DEREncoder encoder, Object object)
            throws IOException {
        Field f    = ASN1Object.getSingleField (object.getClass());
        Object v   = ASN1Object.getField (object, f);
        if (v == null)
            throw new IllegalArgumentException ("@ASN1Type single field can't be " +
                                "null (" + object.getClass() + ")");
        // Writes the field value's content, not the wrapper's, so the bytes written match what
        // getValueLength reports for the same field and tag.
        ASN1TypeDERValueEncoder.writeValue (encoder, ASN1TagValue.fromElement (f), v);
    }

    @Override
    public boolean isConstructed (Object object) {
        Field f    = ASN1Object.getSingleField (object.getClass());
        Object v   = ASN1Object.getField (object, f);
        if (v == null)
            throw new IllegalArgumentException ("@ASN1Type single field can't be " +
                                "null (" + object.getClass() + ")");
        // Gets the same field tag that getValueLength and writeValue pass, so an EXPLICIT
        // annotation on the field makes this return true.
        return ASN1TypeDERValueEncoder.isConstructed (ASN1TagValue.fromElement (f), v);
    }
}
