package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Type;

/**
 * SDLifecycleState ::= INTEGER - the raw state, one below its WellKnownSDLifecycleStates value.
 */
@ASN1Type
public class SDLifecycleState extends ASN1Encodable {
    private Integer state;

    SDLifecycleState() {
    }

    public SDLifecycleState(Integer state) {
        this.state = state;
    }

    public Integer getState() {
        return state;
    }
}
