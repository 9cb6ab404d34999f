/*
 * Groups the three values in an SD's unblock response: the device's secure identifier, the SD's
 * UUID and the magic bytes. Each value is set once by the constructor and read back by its own
 * getter.
 */
package com.talnobex.asn1types.gp.cryptographicdata;

import com.talnobex.asn1types.gp.SUID;
import com.talnobex.asn1types.gp.UUID;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * UnblockSDResponseCryptoData ::= SEQUENCE { suid SUID, sdUUID UUID, magicBytes MagicBytes }
 */
@ASN1Sequence
public class UnblockSDResponseCryptoData extends ASN1Encodable {
    private SUID suid;
    private UUID sdUUID;
    private MagicBytes magicBytes;

    UnblockSDResponseCryptoData() {
    }

    public UnblockSDResponseCryptoData(SUID suid, UUID sdUUID, MagicBytes magicBytes) {
        this.suid = suid;
        this.sdUUID = sdUUID;
        this.magicBytes = magicBytes;
    }

    public SUID getSuid() {
        return suid;
    }

    public UUID getSdUUID() {
        return sdUUID;
    }

    /**
     * MagicBytes prints its bytes as hex through toString, which makes this value readable in
     * logs.
     */
    public MagicBytes getMagicBytes() {
        return magicBytes;
    }
}
