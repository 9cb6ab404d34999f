package com.talnobex.asn1types.gp.trustedapplication;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Type;

/**
 * Version ::= INTEGER - major number in the upper 16 bits, minor in the lower.
 */
@ASN1Type
public class Version extends ASN1Encodable {
    private Integer encodedVersion;

    Version() {
    }

    public Version(int encodedVersion) {
        this.encodedVersion = encodedVersion;
    }

    public Integer getEncodedVersion() {
        return encodedVersion;
    }
}
