/*
 * Models the Get SD Definition response as a container of a version and a content. The content
 * holds a type and a payload under tag [1], and the payload holds a return code plus an optional
 * security domain under tag [2]. The public constructor builds the whole nesting in one step. To
 * read the fields, a caller walks getContainerContent, then getCmdRespPayload, then the payload's
 * two getters. version has no getter.
 */
package com.talnobex.asn1types.gp.securitycontainer.getsddefresp;

import com.talnobex.asn1types.gp.securitydomain.getsddefcmdresp.GetSdDefCmdRespSecurityDomain;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Optional;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;

/**
 * The Get SD Definition response: SEQUENCE { version INTEGER, containerContent SEQUENCE { type INTEGER, [1] SEQUENCE { returnCode INTEGER, [2] GetSdDefCmdRespSecurityDomain OPTIONAL } } }
 */
@ASN1Sequence
public class GetSdDefRespSecurityContainer extends ASN1Encodable {
    private Integer version;
    private Content containerContent;

    GetSdDefRespSecurityContainer() {
    }

    /**
     * The constructor can set the private fields of Content and Payload directly because both
     * classes are nested in this one. A null domain just leaves that field null, which the
     * optional marking permits.
     */
    public GetSdDefRespSecurityContainer(Integer version, Integer type, Integer returnCode, GetSdDefCmdRespSecurityDomain getSdDefCmdRespSecurityDomain) {
        this.version = version;
        this.containerContent = new Content();
        this.containerContent.type = type;
        this.containerContent.payload = new Payload();
        this.containerContent.payload.returnCode = returnCode;
        this.containerContent.payload.getSdDefCmdRespSecurityDomain = getSdDefCmdRespSecurityDomain;
    }

    public Content getContainerContent() {
        return containerContent;
    }

    @ASN1Sequence
    public static class Content extends ASN1Encodable {
        private Integer type;
        @ASN1Tag(1)
        private Payload payload;

        /**
         * The field is named payload, but the accessor is named like the one on ContainerContent.
         */
        public Payload getCmdRespPayload() {
            return payload;
        }
    }

    @ASN1Sequence
    public static class Payload extends ASN1Encodable {
        private Integer returnCode;
        @ASN1Optional
        @ASN1Tag(2)
        private GetSdDefCmdRespSecurityDomain getSdDefCmdRespSecurityDomain;

        public Integer getReturnCode() {
            return returnCode;
        }

        public GetSdDefCmdRespSecurityDomain getGetSdDefCmdRespSecurityDomain() {
            return getSdDefCmdRespSecurityDomain;
        }
    }
}
