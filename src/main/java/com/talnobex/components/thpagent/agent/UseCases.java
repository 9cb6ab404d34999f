/*
 * Names each lifecycle operation and its display text.
 */
package com.talnobex.components.thpagent.agent;

/**
 * The lifecycle operation a THPAgent call runs.
 */
public enum UseCases {
    /**
     * Logger puts this text in brackets at the start of each message, for example "[Get Device
     * Info] ".
     */
    GET_DEVICE_INFO("Get Device Info"),
    INSTALL_TA("Install TA"),
    UNINSTALL_TA("Uninstall TA"),
    PERSONALIZE_TA("Personalize TA");

    private final String lifecycleOperation;

    UseCases(String lifecycleOperation) {
        this.lifecycleOperation = lifecycleOperation;
    }

    public String getLifecycleOperation() {
        return lifecycleOperation;
    }
}
