package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Type;

/**
 * UUID ::= OCTET STRING (SIZE(16)) - identifies an SD, a TA or a device.
 */
@ASN1Type
public class UUID extends ASN1Encodable {
    private byte[] value;

    UUID() {
    }

    public UUID(byte[] value) {
        this.value = value;
    }
}
