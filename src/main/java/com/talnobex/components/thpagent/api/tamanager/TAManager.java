package com.talnobex.components.thpagent.api.tamanager;

import java.util.List;
import java.util.Map;

/**
 * Supplies the TMF commands and data (payloads) a lifecycle operation needs, by payload id.
 */
public interface TAManager {
    /**
     * @param payloadId  e.g. INSTALL_TA, UNBLOCK_L2_SD, PERSONALIZATION_DATA
     * @param parameters what the agent knows so far (APP_PACKAGE_NAME, TA_UUID, DEVICE_SUID, ...)
     * @return the payloads, or null when this manager does not provide that id
     */
    List<byte[]> getPayload(String payloadId, Map<String, String> parameters) throws Exception;
}
