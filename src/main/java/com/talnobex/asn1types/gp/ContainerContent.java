package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Optional;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;

/**
 * ContainerContent ::= SEQUENCE { type INTEGER, commandRequest [0] OCTET STRING OPTIONAL,
 * cmdRespPayload [1] CmdRespPayload OPTIONAL }
 */
@ASN1Sequence
public class ContainerContent extends ASN1Encodable {
    private Integer type;
    @ASN1Optional
    @ASN1Tag(0)
    private byte[] commandRequest;
    @ASN1Optional
    @ASN1Tag(1)
    private CmdRespPayload cmdRespPayload;

    ContainerContent() {
    }

    public ContainerContent(Integer type, byte[] commandRequest, CmdRespPayload cmdRespPayload) {
        this.type = type;
        this.commandRequest = commandRequest;
        this.cmdRespPayload = cmdRespPayload;
    }

    public CmdRespPayload getCmdRespPayload() {
        return cmdRespPayload;
    }

    /**
     * The same payload, under the name the embedded security container uses for it.
     */
    public CmdRespPayload getCommandResponse() {
        return cmdRespPayload;
    }
}
