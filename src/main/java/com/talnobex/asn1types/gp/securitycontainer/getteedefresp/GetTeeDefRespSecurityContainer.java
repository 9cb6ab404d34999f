/*
 * Holds the Get TEE Definition response as nested annotated sequences. The constructor fills
 * version, Content and Payload in one step. Readers walk getContainerContent(), then
 * getResponsePayload(), then getReturnCode() and getResponse(). The response octets hold the DER
 * TeeDefinition described in the class comment.
 */
package com.talnobex.asn1types.gp.securitycontainer.getteedefresp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Optional;
import com.velvefen.pcd.util.asn1.ASN1Sequence;
import com.velvefen.pcd.util.asn1.ASN1Tag;

/**
 * The Get TEE Definition response: SEQUENCE { version INTEGER, containerContent SEQUENCE { type INTEGER, [1] SEQUENCE { returnCode INTEGER, [4] OCTET STRING OPTIONAL (a DER TeeDefinition) } } }
 */
@ASN1Sequence
public class GetTeeDefRespSecurityContainer extends ASN1Encodable {
    private Integer version;
    private Content containerContent;

    /**
     * Leaves every field null; the four-argument constructor is the one that builds Content and
     * Payload.
     */
    GetTeeDefRespSecurityContainer() {
    }

    /**
     * Creates Content and Payload together, so payload is never null after this constructor;
     * response may be null, which leaves the optional [4] field absent.
     */
    public GetTeeDefRespSecurityContainer(Integer version, Integer type, Integer returnCode, byte[] response) {
        this.version = version;
        this.containerContent = new Content();
        this.containerContent.type = type;
        this.containerContent.payload = new Payload();
        this.containerContent.payload.returnCode = returnCode;
        this.containerContent.payload.response = response;
    }

    public Content getContainerContent() {
        return containerContent;
    }

    @ASN1Sequence
    public static class Content extends ASN1Encodable {
        private Integer type;
        /**
         * Context tag [1] marks the payload sequence inside the content.
         */
        @ASN1Tag(1)
        private Payload payload;

        public Payload getResponsePayload() {
            return payload;
        }
    }

    @ASN1Sequence
    public static class Payload extends ASN1Encodable {
        private Integer returnCode;
        /**
         * The field is optional, so getResponse() can return null when the [4] element is absent.
         */
        @ASN1Optional
        @ASN1Tag(4)
        private byte[] response;

        public Integer getReturnCode() {
            return returnCode;
        }

        public byte[] getResponse() {
            return response;
        }
    }
}
