package com.talnobex.asn1types.gp.cryptographicdata;

import com.talnobex.utils.HexUtils;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Type;

/**
 * MagicBytes ::= OCTET STRING - names the certificate path the SD answers with.
 */
@ASN1Type
public class MagicBytes extends ASN1Encodable {
    private byte[] value;

    MagicBytes() {
    }

    public MagicBytes(byte[] value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return HexUtils.toHexString(value);
    }
}
