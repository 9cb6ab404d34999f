package com.talnobex.components.thpagent.agent;

/**
 * The TEE client a lifecycle operation asks for. Values share one numbering with
 * {@link TEEClients}: FALLBACK tries the TEE first and the software protection after.
 */
public enum TEEMode {
    FALLBACK(0),
    TEE(1),
    SWP(2);

    private final int value;

    TEEMode(int value) {
        this.value = value;
    }

    public static TEEMode fromInt(int value) {
        for (TEEMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("Unknown TEE mode " + value);
    }

    public int getValue() {
        return value;
    }
}
