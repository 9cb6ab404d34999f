package com.talnobex.components.thpagent.event;

import java.util.List;

/**
 * What the TEE tells about itself and the TAs installed in it.
 */
public interface DeviceInfo {
    /**
     * @return the device's secure identifier, as a hex string
     */
    String getDeviceId();

    String getTrustedOSVersion();

    /**
     * @return the UUIDs (hex strings) of the installed TAs
     */
    List<String> getInstalledTAs();

    /**
     * @return the encoded version of an installed TA, or null if it is not installed
     */
    Long getTAVersion(String taUUID);
}
