/*
 * Builds the Get TEE Definition request as a fixed tree of annotated ASN.1 sequences in which only
 * the version varies. The public constructor creates Content, whose field initializers create
 * CmdReqPayload and an empty Command, so every level is filled before encoding.
 */
package com.talnobex.asn1types.gp.securitycontainer.getteedefreq;

import com.talnobex.asn1types.gp.constants.ContainerTypes;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;

/**
 * The Get TEE Definition command: SEQUENCE { version INTEGER, containerContent SEQUENCE {
 * type INTEGER (GET_TEE_DEF), cmdReqPayload [0] SEQUENCE { command SEQUENCE { } } } }
 */
@ASN1Sequence
public class GetTeeDefReqSecurityContainer extends ASN1Encodable {
    private Integer version;
    private Content containerContent;

    /**
     * Leaves version and containerContent null; only the public constructor fills the tree.
     */
    GetTeeDefReqSecurityContainer() {
    }

    public GetTeeDefReqSecurityContainer(Integer version) {
        this.version = version;
        this.containerContent = new Content();
    }

    @ASN1Sequence
    public static class Content extends ASN1Encodable {
        /**
         * Every request carries the fixed GET_TEE_DEF container type.
         */
        private Integer type = ContainerTypes.GET_TEE_DEF;
        /**
         * Context tag [0] wraps the payload sequence.
         */
        @ASN1Tag(0)
        private CmdReqPayload cmdReqPayload = new CmdReqPayload();
    }

    @ASN1Sequence
    public static class CmdReqPayload extends ASN1Encodable {
        private Command command = new Command();
    }

    /**
     * Has no fields, so it encodes as an empty SEQUENCE.
     */
    @ASN1Sequence
    public static class Command extends ASN1Encodable {
    }
}
