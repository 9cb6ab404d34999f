/*
 * Pairs a format version with one container content, in the field order of the SEQUENCE above.
 * Both are set once at construction and only read afterwards. UnblockSDRequest reuses this shape
 * unchanged.
 */
package com.talnobex.asn1types.gp;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

/**
 * SecurityContainer ::= SEQUENCE { version INTEGER, containerContent ContainerContent }
 */
@ASN1Sequence
public class SecurityContainer extends ASN1Encodable {
    private Integer version;
    private ContainerContent containerContent;

    /**
     * Protected, so subclasses in any package can start from an empty instance.
     */
    protected SecurityContainer() {
    }

    public SecurityContainer(Integer version, ContainerContent containerContent) {
        this.version = version;
        this.containerContent = containerContent;
    }

    public Integer getVersion() {
        return version;
    }

    public ContainerContent getContainerContent() {
        return containerContent;
    }
}
