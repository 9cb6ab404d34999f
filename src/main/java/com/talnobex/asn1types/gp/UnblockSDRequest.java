package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * The security container sent to the TAM server to have an SD unblocked: the SD's own answer
 * (return code and crypto data) in an ADMIN_GENERIC_CONT_TYPE content.
 */
@ASN1Sequence
public class UnblockSDRequest extends SecurityContainer {
    UnblockSDRequest() {
    }

    public UnblockSDRequest(Integer version, ContainerContent containerContent) {
        super(version, containerContent);
    }
}
