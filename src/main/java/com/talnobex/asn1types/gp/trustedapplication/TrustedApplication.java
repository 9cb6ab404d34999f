/*
 * Pairs a TA's UUID with its encoded Version. DefaultDeviceInfo reads the installed TAs of a
 * TeeDefinition as these pairs.
 */
package com.talnobex.asn1types.gp.trustedapplication;

import com.talnobex.asn1types.gp.UUID;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * TrustedApplication ::= SEQUENCE { uuid UUID, encodedVersion Version }
 */
@ASN1Sequence
public class TrustedApplication extends ASN1Encodable {
    private UUID uuid;
    private Version encodedVersion;

    TrustedApplication() {
    }

    /**
     * Stores both references as given; no field is checked for null.
     */
    public TrustedApplication(UUID uuid, Version encodedVersion) {
        this.uuid = uuid;
        this.encodedVersion = encodedVersion;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Version getEncodedVersion() {
        return encodedVersion;
    }
}
