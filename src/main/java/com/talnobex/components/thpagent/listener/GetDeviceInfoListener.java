package com.talnobex.components.thpagent.listener;

import com.talnobex.components.thpagent.event.DeviceInfo;

/**
 * Receives the outcome of a THPAgent call, on the main thread.
 */
public interface GetDeviceInfoListener {
    void onGetDeviceInfoCompleted(DeviceInfo deviceInfo, Throwable exception);
}
