package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Optional;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;

/**
 * CmdRespPayload ::= SEQUENCE { returnCode INTEGER, cryptoData [0] CryptoData OPTIONAL }
 * Every command response payload starts with the return code; the fields after it depend on the
 * command.
 */
@ASN1Sequence
public class CmdRespPayload extends ASN1Encodable {
    private Integer returnCode;
    @ASN1Optional
    @ASN1Tag(0)
    private CryptoData cryptoData;

    CmdRespPayload() {
    }

    public CmdRespPayload(Integer returnCode) {
        this.returnCode = returnCode;
    }

    public Integer getReturnCode() {
        return returnCode;
    }

    public CryptoData getCryptoData() {
        return cryptoData;
    }

    public void setCryptoData(CryptoData cryptoData) {
        this.cryptoData = cryptoData;
    }
}
