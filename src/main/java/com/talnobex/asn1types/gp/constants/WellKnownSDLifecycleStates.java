package com.talnobex.asn1types.gp.constants;

/**
 * Security domain lifecycle states. A raw SDLifecycleState value is one below these values.
 */
public enum WellKnownSDLifecycleStates {
    SD_BLOCKED_STATE(1),
    SD_ACTIVE_STATE(2),
    SD_RESTRICTED_STATE(3);

    private final int value;

    WellKnownSDLifecycleStates(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
