/*
 * Read-only model of the Get SD Definition command, nested three levels deep. The container holds
 * a version and a content, the content holds a type and a payload under tag [0], and the payload
 * holds a command carrying the UUID of the SD asked about. No code in this class assigns any of
 * the private fields, so an instance carries values only when it is filled reflectively. Callers
 * reach the UUID through getContainerContent, then getCmdReqPayload, getCommand and getSdUUID.
 */
package com.talnobex.asn1types.gp.securitycontainer.getsddefreq;

import com.talnobex.asn1types.gp.UUID;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;

/**
 * The Get SD Definition command: SEQUENCE { version INTEGER, containerContent SEQUENCE {
 * type INTEGER, cmdReqPayload [0] SEQUENCE { command SEQUENCE { sdUUID UUID } } } }
 */
@ASN1Sequence
public class GetSdDefReqSecurityContainer extends ASN1Encodable {
    private Integer version;
    private Content containerContent;

    GetSdDefReqSecurityContainer() {
    }

    /**
     * version has no getter; only the content is exposed.
     */
    public Content getContainerContent() {
        return containerContent;
    }

    @ASN1Sequence
    public static class Content extends ASN1Encodable {
        private Integer type;
        @ASN1Tag(0)
        private CmdReqPayload cmdReqPayload;

        Content() {
        }

        public CmdReqPayload getCmdReqPayload() {
            return cmdReqPayload;
        }
    }

    @ASN1Sequence
    public static class CmdReqPayload extends ASN1Encodable {
        private Command command;

        CmdReqPayload() {
        }

        public Command getCommand() {
            return command;
        }
    }

    @ASN1Sequence
    public static class Command extends ASN1Encodable {
        private UUID sdUUID;

        Command() {
        }

        public UUID getSdUUID() {
            return sdUUID;
        }
    }
}
