package com.talnobex.components.thpagent.event;

import com.talnobex.components.thpagent.agent.TEEClients;

/**
 * The outcome of getDeviceInfo: the device information, or the exception that prevented it.
 */
public class GetDeviceInfoOutcome extends Outcome {
    private DeviceInfo deviceInfo;

    public GetDeviceInfoOutcome(DeviceInfo deviceInfo) {
        super(TEEClients.TALNOBEX_TEE, TA_VERSION_UNKNOWN);
        this.deviceInfo = deviceInfo;
    }

    public GetDeviceInfoOutcome(Throwable exception) {
        super(exception);
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
