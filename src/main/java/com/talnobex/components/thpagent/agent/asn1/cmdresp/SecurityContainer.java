package com.talnobex.components.thpagent.agent.asn1.cmdresp;

import com.talnobex.asn1types.gp.ContainerContent;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * Reads any SDTA response far enough to get its return code; the command-specific fields after
 * the return code are skipped.
 */
@ASN1Sequence
public class SecurityContainer extends ASN1Encodable {
    private Integer version;
    private ContainerContent containerContent;

    SecurityContainer() {
    }

    public Integer getReturnCode() {
        return containerContent.getCmdRespPayload().getReturnCode();
    }
}
