package com.velvefen.pcd.util.asn1;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base class for ASN.1 encodable objects. Their ASN.1 properties are described
 * with annotations such as ASN1Tag, ASN1Sequence, ASN1Set, ASN1Optional and ASN1Transient.
 */
public abstract class ASN1Encodable {
    /**
     * Indentation unit for toString, appended once per nesting level.
     */
    @ASN1Transient
    protected String indentUnit = "   ";
    @ASN1Transient
    /* starting indentation */
    private int indent = 2;

    /** Ajoute l'indentation */
    private <A extends StringBuilder> A addIndentation(int indent, A sb){
        for (int i = 0; i < indent; i++) {
            sb.append(indentUnit);
        }
        return sb;
    }


    @Override
    public boolean equals(Object other){
        // Two encodables are equal when their DER hex encodings match, ignoring case, whatever
        // their classes.
        if(other instanceof ASN1Encodable){
            return this.toHexString().equalsIgnoreCase(((ASN1Encodable) other).toHexString());
        }
        return false;
    }

    @Override
    public int hashCode(){
        // Agrees with equals: equal encodings give equal hashes.
        return toHexString().hashCode();
    }

    /**
     * Returns the ASN.1 name of this object.
     * Currently just returns the class name.
     *
     * @return the name of the encodable
     */
    public String getASN1Name() {
        return getClass().getSimpleName();
    }

    /**
     * Returns the tag of this object.
     *
     * @return the tag value, or null if it cannot be determined
     */
    public ASN1TagValue getTagValue(){
        ASN1Tag tag = getClass().getAnnotation(ASN1Tag.class);
        boolean sequence = (getClass().getAnnotation(ASN1Sequence.class) != null);
        boolean set = (getClass().getAnnotation(ASN1Set.class) != null);

        // An explicit ASN1Tag wins over the sequence and set annotations. A class carrying both
        // ASN1Sequence and ASN1Set gets the SEQUENCE tag.
        if (tag != null) {
            return new ASN1TagValue(tag._class(), tag.value(), true);
        } else if (sequence || set) {
           /* cannot find a specified tag and the message
             is either sequence or set, then return the
             UNIVERSAL tagValue*/
            if(sequence){
                // 16 and 17 are the UNIVERSAL tag numbers of SEQUENCE and SET.
                return new ASN1TagValue(ASN1Class.UNIVERSAL, 16, false);
            }
            else{
                return new ASN1TagValue(ASN1Class.UNIVERSAL, 17, false);
            }
        } else {
            // No tag found, try to read it as an ASN1 encoding structure
            try {
                // Falls back to encoding the object and reading the tag back. Any failure is
                // logged and null is returned.
                Logger.getLogger(ASN1Encodable.class.getName()).finer("getting tag info for " + getClass().getName());
                ByteArrayInputStream in = new ByteArrayInputStream(this.toByteArray());
                BERDecoder decoder = new BERDecoder(in);
                return decoder.getTagOptional();
            } catch (Exception ex) {
                Logger.getLogger(ASN1Encodable.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        return null;
    }
    

    /**
     * Get the ASN1-encoded content byte array.
     * Unlike {@link #toByteArray()}, only the content octets are returned,
     * with no enclosing length or header informations.
     *
     * @return byte array of the encoded ASN1 data, without the identifier and length octets
     */
    public byte[] getValueOctets() {
        return DEREncoder.getValueOctets(this);
    }

    public String getValueOctetsAsHexString() {
        return ASN1Utils.toHexString(getValueOctets());
    }

    /**
     * Convert to byte array.
     *
     * @return the ASN.1 encoded byte array.
     */
    public byte[] toByteArray() {
        return DEREncoder.getDEREncoded(this);
    }

    public String toHexString() {
        return ASN1Utils.toHexString(this.toByteArray());
    }

    public String toString(int indent) {
        StringBuilder builder = new StringBuilder();
        boolean sequence = (getClass().getAnnotation(ASN1Sequence.class) != null);
        boolean set = (getClass().getAnnotation(ASN1Set.class) != null);


        ASN1TagValue tagValue = getTagValue();

        if (tagValue != null) {
            builder.append("[").append(tagValue._class.toString())
            .append(" ").append(tagValue.number);
            builder.append(" (").append(getASN1Name()).append(")]");
        }

        // Sequences and sets print their keyword and nest their fields one level deeper.
        if ((sequence) || (set)) {

            if(tagValue != null){
                builder.append(" ");
            }

            if (sequence) {
                builder.append("SEQUENCE\r\n");
            }
            if (set) {
                builder.append("SET\r\n");
            }
            indent++;
        }

        // Only fields declared on the concrete class are listed, so inherited fields are not
        // printed.
        Field[] fields = getClass().getDeclaredFields();
        for (Field field : fields) {
            // Needed to read private fields. An access failure is logged and that field is
            // skipped.
            field.setAccessible(true);
            Object obj = null;
            try {
                // Transient fields are never printed. Optional fields are printed only when
                // non-null.
                if ((field.getAnnotation(ASN1Transient.class) == null) && (field.getAnnotation(ASN1Optional.class) == null || field.get(this) != null)) {
                    builder.append("\n\r");
                    obj = field.get(this);
                    builder = addIndentation(indent, builder);
                    builder.append(toString(obj));
                }
            } catch (IllegalArgumentException ex) {
                Logger.getLogger(ASN1Encodable.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IllegalAccessException ex) {
                Logger.getLogger(ASN1Encodable.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return builder.toString();
    }

    public String toString(byte[] bytes) {
        return new StringBuilder("[UNIVERSAL 4 (OCTET STRING)]:").append(ASN1Utils.toHexString(bytes)).toString();
    }

    public String toString(Integer nbr) {
        return new StringBuilder("[UNIVERSAL 2 (INTEGER)]:").append(nbr).toString();
    }

    public String toString(Long nbr) {
        return new StringBuilder("[UNIVERSAL 2 (INTEGER)]:").append(nbr).toString();
    }

    public String toString(BigInteger nbr) {
        return new StringBuilder("[UNIVERSAL 2 (INTEGER)]:").append(nbr.toString()).toString();
    }

    public String toString(Float f) {
        return new StringBuilder("[UNIVERSAL 9 (REAL)]:").append(f).toString();
    }

    public String toString(Double d) {
        return new StringBuilder("[UNIVERSAL 9 (REAL)]:").append(d).toString();
    }

    public String toString(BigDecimal bigDecimal) {
        return new StringBuilder("[UNIVERSAL 9 (REAL)]:").append(bigDecimal.toPlainString()).toString();
    }

    /**
     * Formats a {@link List} as an ASN.1 sequence.
     */
    public String toString(List list, int indent) {
        StringBuilder builder = new StringBuilder("[UNIVERSAL 16 (SEQUENCE)]");

        builder = addIndentation(indent, builder);

        for (Object value : list) {
            if (value != null) {
                addIndentation(indent, builder);
                builder.append(toString(value));
            }
        }
        return builder.toString();
    }

    /**
     * Long version: all UNIVERSAL tags are shown
     * e.g. [UNIVERSAL 16 (SEQUENCE)]
     */
    public String toString(Object value) {
        // Dispatches on runtime type. Null prints "NULL", and a type with no branch adds only the
        // line break.
        StringBuilder builder = new StringBuilder();

        if (value == null) {
            builder.append("NULL");
        } else {
            if (value instanceof byte[]) {
                builder.append(toString((byte[]) value));
            } else if (value instanceof Integer) {
                builder.append(toString((Integer) value));
            } else if (value instanceof Long) {
                builder.append(toString((Long) value));
            } else if (value instanceof Float) {
                builder.append(toString((Float) value));
            } else if (value instanceof Double) {
                builder.append(toString((Double) value));
            } else if (value instanceof BigInteger) {
                builder.append(toString((BigInteger) value));
            } else if (value instanceof BigDecimal) {
                builder.append(toString((BigDecimal) value));
            } else if (value instanceof List) {
                // Nesting depth comes from the indent field, not from the caller's indent
                // argument.
                builder.append(toString((List) value, indent + 1));
            } else if (value instanceof Set) {
                // Printed as a List of its elements.
                builder.append(toString(new ArrayList((Set) value), indent + 1));
            } else if (value instanceof ASN1Encodable) {
                builder.append(((ASN1Encodable) value).toString(indent + 1));
                // Nested encodables return early, so no line break is appended after them.
                return builder.toString();
            }
            builder.append("\r\n");
        }
        return builder.toString();
    }
}
