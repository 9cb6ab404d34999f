/*
 * Builds preference keys from a per-client, per-TA prefix, and builds log labels from the client's
 * name.
 */
package com.talnobex.components.thpagent.agent;

/**
 * Names the preferences that record the activations of one TA under one TEE client.
 */
class ActivationHelper {
    private final String prefix;
    private final TEEClients teeClient;

    ActivationHelper(TEEClients teeClient, String taUUID) {
        this.teeClient = teeClient;
        // For a TA UUID "abcd", the keys become "thpagent.<internal name>.abcd.first_activation",
        // "...last_activation" and "...suid".
        this.prefix = "thpagent." + teeClient.getInternalName() + "." + taUUID + ".";
    }

    String getFirstActivationKey() {
        return prefix + "first_activation";
    }

    String getLastActivationKey() {
        return prefix + "last_activation";
    }

    String getSUIDKey() {
        return prefix + "suid";
    }

    /**
     * For REACTIVATE this gives "<internal name> reactivation".
     */
    String getActionLabel(ActivationAction action) {
        return teeClient.getInternalName() + " " + action.getAction();
    }
}
