/*
 * Models the Get TA Definition response as a container of a version and a content. The content
 * holds a type and a payload under tag [1], and the payload holds a return code plus an optional
 * trusted application under tag [3]. The public constructor builds all three levels at once. To
 * read the fields, a caller walks getContainerContent, then getCmdRespPayload, then the payload's
 * getters. version has no getter.
 */
package com.talnobex.asn1types.gp.securitycontainer.gettadefresp;

import com.talnobex.asn1types.gp.trustedapplication.TrustedApplication;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Optional;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;

/**
 * The Get TA Definition response: SEQUENCE { version INTEGER, containerContent SEQUENCE { type INTEGER, [1] SEQUENCE { returnCode INTEGER, [3] TrustedApplication OPTIONAL } } }
 */
@ASN1Sequence
public class GetTaDefRespSecurityContainer extends ASN1Encodable {
    private Integer version;
    private Content containerContent;

    GetTaDefRespSecurityContainer() {
    }

    /**
     * The constructor can fill Content and Payload directly because their private fields are
     * visible to the enclosing class. A null trusted application stays null, the case the optional
     * marking allows.
     */
    public GetTaDefRespSecurityContainer(Integer version, Integer type, Integer returnCode, TrustedApplication trustedApplication) {
        this.version = version;
        this.containerContent = new Content();
        this.containerContent.type = type;
        this.containerContent.payload = new Payload();
        this.containerContent.payload.returnCode = returnCode;
        this.containerContent.payload.trustedApplication = trustedApplication;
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
         * The field is named payload, but the accessor keeps the name used by ContainerContent.
         */
        public Payload getCmdRespPayload() {
            return payload;
        }
    }

    @ASN1Sequence
    public static class Payload extends ASN1Encodable {
        private Integer returnCode;
        @ASN1Optional
        @ASN1Tag(3)
        private TrustedApplication trustedApplication;

        public Integer getReturnCode() {
            return returnCode;
        }

        public TrustedApplication getTrustedApplication() {
            return trustedApplication;
        }
    }
}
