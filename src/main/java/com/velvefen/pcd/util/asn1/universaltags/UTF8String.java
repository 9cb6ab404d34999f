/*
 * Holds an ASN.1 UTF8String (universal tag 12) as raw UTF-8 bytes; the String constructor encodes
 * text into those bytes, toString decodes them back, and hashCode follows the decoded text.
 */
package com.velvefen.pcd.util.asn1.universaltags;

import com.velvefen.pcd.util.asn1.ASN1Class;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Tag;
import com.velvefen.pcd.util.asn1.ASN1Type;

import java.nio.charset.StandardCharsets;

/**
 * UTF8String (UNIVERSAL 12), held as its UTF-8 content octets.
 */
@ASN1Type
@ASN1Tag(value = 12, _class = ASN1Class.UNIVERSAL)
public class UTF8String extends ASN1Encodable {
    private byte[] value;

    UTF8String() {
    }

    public UTF8String(byte[] value) {
        this.value = value;
    }

    public UTF8String(String value) {
        this(value.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        // Malformed byte sequences decode to replacement characters instead of throwing.
        return new String(value, StandardCharsets.UTF_8);
    }
}
