/*
 * Represents an ASN.1 tag as a class and a non-negative number, plus a flag for explicit tagging.
 * Instances come from the UNIVERSAL factory, which builds the shared constants, or from
 * annotations that fromElement reads off a class or field. Equality, hashing and ordering use only
 * class and number, so an explicit tag and an implicit tag with the same class and number count as
 * the same tag.
 */
package com.velvefen.pcd.util.asn1;

import java.lang.reflect.AnnotatedElement;

public final class ASN1TagValue implements Comparable<ASN1TagValue> {

    ASN1Class _class;
    int       number;
    /**
     * Read by toStringWithExplicit and by ASN1TypeDERValueEncoder.isConstructed, but ignored by
     * equals, hashCode and compareTo.
     */
    boolean   explicit;

    final static ASN1TagValue INTEGER           = ASN1TagValue.UNIVERSAL(2);
    final static ASN1TagValue BIT_STRING        = ASN1TagValue.UNIVERSAL(3);
    final static ASN1TagValue OCTET_STRING      = ASN1TagValue.UNIVERSAL(4);
    final static ASN1TagValue NULL              = ASN1TagValue.UNIVERSAL(5);
    final static ASN1TagValue OBJECT_IDENTIFIER = ASN1TagValue.UNIVERSAL(6);
    final static ASN1TagValue SEQUENCE          = ASN1TagValue.UNIVERSAL(16);
    final static ASN1TagValue SET               = ASN1TagValue.UNIVERSAL(17);

    final static ASN1TagValue BOOLEAN           = ASN1TagValue.UNIVERSAL(1);
    final static ASN1TagValue UTF8_STRING       = ASN1TagValue.UNIVERSAL(12);

    /**
     * _class must be non-null because it is dereferenced here; the limit of 31 applies only to
     * UNIVERSAL, so CONTEXT 40 is accepted while UNIVERSAL 31 throws.
     */
    public ASN1TagValue(ASN1Class _class, int number, boolean explicit) {
        this._class = _class;
        if (number < 0)
            throw new IllegalArgumentException("ASN1Tag can't accept a negative tag number: " +
                                                number);
        if (_class.equals (ASN1Class.UNIVERSAL) && number >= 31)
            throw new IllegalArgumentException("UNIVERSAL tag number can't be >= 31: " +
                                                number);
        this.number = number;
        this.explicit = explicit;
    }

    public final static ASN1TagValue UNIVERSAL (int tagNumber) {
        return new ASN1TagValue(ASN1Class.UNIVERSAL, tagNumber, false);
    }

    public static ASN1TagValue fromElement (AnnotatedElement type) {
        if (type == null) return null;
        ASN1Tag ta = type.getAnnotation(ASN1Tag.class);
        if (ta == null) return null;
        // Explicit tagging is marked by a separate annotation; without it the tag is implicit.
        boolean explicit = type.isAnnotationPresent(ASN1Explicit.class);
        return new ASN1TagValue (ta._class(), ta.value(), explicit);
    }

    public boolean equals (Object o) {
        if (!(o instanceof ASN1TagValue)) return false;
        ASN1TagValue t = (ASN1TagValue)o;
        return _class.equals (t._class) && number == t.number;
    }

    public ASN1Class getASN1Class() { return _class; }

    public int getNumber() { return number; }

    /**
     * Stays consistent with equals because it uses the same two fields and leaves out explicit.
     */
    public int hashCode() { return _class.hashCode() + number; }

    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        // A CONTEXT tag prints as a bare number, so CONTEXT 0 gives "[0]" and toStringWithExplicit
        // then gives "[0] IMPLICIT" or "[0] EXPLICIT".
        if (_class != ASN1Class.CONTEXT)
            sb.append(_class).append(' ');
        return sb.append(number).append(']').toString();
    }

    public String toStringWithExplicit() {
        return toString() + (explicit ? " EXPLICIT" : " IMPLICIT");
    }

    public int compareTo (ASN1TagValue t) {
        int r = _class.compareTo (t._class);
        if (r != 0) return r;
        // The constructor keeps numbers non-negative, so this difference can't overflow.
        return number - t.number;
    }

}
