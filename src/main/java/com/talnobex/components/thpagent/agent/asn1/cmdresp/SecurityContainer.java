package com.talnobex.components.thpagent.agent.asn1.cmdresp;

import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * Reads any SDTA response far enough to get its return code; the command-specific fields after
 * the return code are skipped.
 */
@ASN1Sequence
public class SecurityContainer extends com.talnobex.asn1types.gp.SecurityContainer {
    SecurityContainer() {
    }

    public Integer getReturnCode() {
        return getContainerContent().getCmdRespPayload().getReturnCode();
    }
}
