/*
 * Keeps an element read without a known type so it can be written back: either decoded components,
 * written as a constructed element, or raw content octets, written as primitive. The constructor
 * used decides the form and sets the other field to null.
 */
package com.velvefen.pcd.util.asn1;

import java.io.IOException;
import java.util.List;

/**
 * A non-UNIVERSAL element read with no expected type: its tag with either its decoded components
 * (constructed) or its raw content octets (primitive).
 */
public final class ASN1TaggedObject extends ASN1Encodable {
    private final ASN1TagValue tag;
    private final List<Object> components;
    private final byte[] content;

    static final DEREncoder.DERValueEncoder DER_ENCODER = new DEREncoder.DERValueEncoder() {
        @Override
        public ASN1TagValue getTag(Object obj) {
            return ((ASN1TaggedObject) obj).tag;
        }

        @Override
        public boolean isConstructed(Object obj) {
            // Constructed exactly when components were given, so the identifier's 0x20 bit follows
            // the constructor used.
            return ((ASN1TaggedObject) obj).components != null;
        }

        @Override
        public int getValueLength(Object obj) {
            ASN1TaggedObject t = (ASN1TaggedObject) obj;
            // Components are measured as SEQUENCE OF content: the sum of each component's full
            // encoding under its own tag, with no field tag applied.
            return t.components != null ? DEREncoder.getObjectContentLength(null, t.components) : t.content.length;
        }

        @Override
        public void writeValue(DEREncoder encoder, Object obj) throws IOException {
            ASN1TaggedObject t = (ASN1TaggedObject) obj;
            if (t.components != null) {
                encoder.writeObjectContent(null, t.components);
            } else {
                encoder.write(t.content);
            }
        }
    };

    public ASN1TaggedObject(ASN1TagValue tag, List<Object> components) {
        this.tag = tag;
        this.components = components;
        this.content = null;
    }

    public ASN1TaggedObject(ASN1TagValue tag, byte[] content) {
        this.tag = tag;
        this.components = null;
        this.content = content;
    }

    public ASN1TagValue getTag() {
        return tag;
    }

    @Override
    public int hashCode() {
        // Hashes only the tag, so objects with the same tag but different contents share a hash.
        return tag.hashCode();
    }
}
