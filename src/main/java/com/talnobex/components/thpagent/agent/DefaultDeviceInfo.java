/*
 * Decodes a DER TeeDefinition once, in the constructor, into three immutable views: the device id
 * as hex, the trusted OS version as UTF-8 text, and a map from lowercase TA UUID hex to encoded
 * version. The DeviceInfo getters only read these views, and TA lookups are case-insensitive
 * because keys and queries are both lowercased.
 */
package com.talnobex.components.thpagent.agent;

import com.talnobex.asn1types.gp.TeeDefinition;
import com.talnobex.asn1types.gp.trustedapplication.TrustedApplication;
import com.talnobex.components.thpagent.event.DeviceInfo;
import com.talnobex.components.thpagent.exception.SDKException;
import com.talnobex.utils.ASN1Utils;
import com.talnobex.utils.HexUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Device information read from the DER TeeDefinition that Get TEE Definition answers with.
 */
class DefaultDeviceInfo implements DeviceInfo {
    private final String deviceId;
    private final String trustedOSVersion;
    /**
     * A LinkedHashMap keeps TAs in decode order, so getInstalledTAs lists them as the
     * TeeDefinition does.
     */
    private final Map<String, Long> installedTAs = new LinkedHashMap<>();

    DefaultDeviceInfo(byte[] responsePayload) throws SDKException {
        TeeDefinition definition = ASN1Utils.decodeASN1(responsePayload, TeeDefinition.class);
        deviceId = HexUtils.toHexString(definition.getDeviceId());
        trustedOSVersion = new String(definition.getTrustedOSVersion(), StandardCharsets.UTF_8);
        // A TeeDefinition without an installed-TA list leaves the map empty rather than failing.
        if (definition.getInstalledTAs() != null) {
            for (TrustedApplication ta : definition.getInstalledTAs()) {
                // Lowercasing here pairs with the lowercasing in getTAVersion. The int version is
                // widened to Long; for example 0x00010002 (1.2) is stored as 65538.
                installedTAs.put(ta.getUuid().getValueOctetsAsHexString().toLowerCase(), Long.valueOf(ta.getEncodedVersion().getEncodedVersion()));
            }
        }
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getTrustedOSVersion() {
        return trustedOSVersion;
    }

    @Override
    public List<String> getInstalledTAs() {
        // Returns a new list, so callers who change it leave the map untouched.
        return new ArrayList<>(installedTAs.keySet());
    }

    @Override
    public Long getTAVersion(String taUUID) {
        // Example: "ABCD" and "abcd" both find the entry stored as "abcd"; an unknown UUID gives
        // null.
        return installedTAs.get(taUUID.toLowerCase());
    }

    @Override
    public String toString() {
        return "DeviceInfo{deviceId=" + deviceId + ", trustedOSVersion=" + trustedOSVersion + ", installedTAs=" + installedTAs.keySet() + "}";
    }
}
