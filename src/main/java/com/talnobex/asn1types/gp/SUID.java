package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * SUID ::= SEQUENCE { uuid UUID } - the secure identifier of the device.
 */
@ASN1Sequence
public class SUID extends ASN1Encodable {
    private UUID uuid;

    SUID() {
    }

    public SUID(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUUID() {
        return uuid;
    }
}
