/*
 * Holds the three parts of a TEE definition: the device id bytes, the trusted OS version bytes and
 * the list of installed trusted applications. All three are set once by the public constructor,
 * and the getters read them back without changing them.
 */
package com.talnobex.asn1types.gp;

import com.talnobex.asn1types.gp.trustedapplication.TrustedApplication;
import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.velvefen.pcd.util.asn1.ASN1Sequence;

import java.util.List;

/**
 * TeeDefinition ::= SEQUENCE { deviceId OCTET STRING, trustedOSVersion OCTET STRING (UTF-8),
 * installedTAs SEQUENCE OF TrustedApplication } - the response of Get TEE Definition.
 */
@ASN1Sequence
public class TeeDefinition extends ASN1Encodable {
    private byte[] deviceId;
    private byte[] trustedOSVersion;
    private List<TrustedApplication> installedTAs;

    TeeDefinition() {
    }

    public TeeDefinition(byte[] deviceId, byte[] trustedOSVersion, List<TrustedApplication> installedTAs) {
        this.deviceId = deviceId;
        this.trustedOSVersion = trustedOSVersion;
        this.installedTAs = installedTAs;
    }

    /**
     * Each getter returns the stored array or list itself, not a copy, so a caller that changes it
     * also changes this object.
     */
    public byte[] getDeviceId() {
        return deviceId;
    }

    public byte[] getTrustedOSVersion() {
        return trustedOSVersion;
    }

    public List<TrustedApplication> getInstalledTAs() {
        return installedTAs;
    }
}
