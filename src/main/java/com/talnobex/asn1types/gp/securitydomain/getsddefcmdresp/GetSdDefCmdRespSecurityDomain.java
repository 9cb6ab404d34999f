/*
 * Models a security domain's definition answer: a lifecycle state followed by a one-field SEQUENCE
 * that wraps a SecurityContainer. The constructor builds the wrapper itself. Readers reach the
 * container through getEmbeddedSecurityContainer().getSecurityContainer().
 */
package com.talnobex.asn1types.gp.securitydomain.getsddefcmdresp;

import com.talnobex.asn1types.gp.SDLifecycleState;
import com.talnobex.asn1types.gp.SecurityContainer;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * GetSdDefCmdRespSecurityDomain ::= SEQUENCE { lifecycleState SDLifecycleState,
 * embeddedSecurityContainer SEQUENCE { securityContainer SecurityContainer } } - the embedded
 * container carries the SD's crypto data (device SUID, SD UUID).
 */
@ASN1Sequence
public class GetSdDefCmdRespSecurityDomain extends ASN1Encodable {
    private SDLifecycleState lifecycleState;
    private EmbeddedSecurityContainer embeddedSecurityContainer;

    /**
     * Leaves both fields null; the two-argument constructor is the one that creates the wrapper.
     */
    GetSdDefCmdRespSecurityDomain() {
    }

    /**
     * Always creates a fresh wrapper, so embeddedSecurityContainer is non-null even when
     * securityContainer is null.
     */
    public GetSdDefCmdRespSecurityDomain(SDLifecycleState lifecycleState, SecurityContainer securityContainer) {
        this.lifecycleState = lifecycleState;
        this.embeddedSecurityContainer = new EmbeddedSecurityContainer();
        this.embeddedSecurityContainer.securityContainer = securityContainer;
    }

    public SDLifecycleState getLifecycleState() {
        return lifecycleState;
    }

    public EmbeddedSecurityContainer getEmbeddedSecurityContainer() {
        return embeddedSecurityContainer;
    }

    /**
     * Adds its own SEQUENCE level around the container, which makes the encoding SEQUENCE {
     * SEQUENCE { securityContainer } } rather than an inline container.
     */
    @ASN1Sequence
    public static class EmbeddedSecurityContainer extends ASN1Encodable {
        private SecurityContainer securityContainer;

        public SecurityContainer getSecurityContainer() {
            return securityContainer;
        }
    }
}
