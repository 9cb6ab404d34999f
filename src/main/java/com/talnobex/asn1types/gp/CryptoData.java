/*
 * Holds an unblock-SD response crypto data as the single member of a sequence, so that it can sit
 * under tag [0] of CmdRespPayload. The value is set once by the public constructor and only read
 * afterwards.
 */
package com.talnobex.asn1types.gp;

import com.talnobex.asn1types.gp.cryptographicdata.UnblockSDResponseCryptoData;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * CryptoData ::= SEQUENCE { unblockSDResponseCryptoData UnblockSDResponseCryptoData }
 */
@ASN1Sequence
public class CryptoData extends ASN1Encodable {
    private UnblockSDResponseCryptoData unblockSDResponseCryptoData;

    CryptoData() {
    }

    public CryptoData(UnblockSDResponseCryptoData unblockSDResponseCryptoData) {
        this.unblockSDResponseCryptoData = unblockSDResponseCryptoData;
    }

    public UnblockSDResponseCryptoData getUnblockSDResponseCryptoData() {
        return unblockSDResponseCryptoData;
    }
}
