/*
 * Lists the two activation kinds, each carrying the lowercase word that ActivationHelper appends
 * after the TEE client's name.
 */
package com.talnobex.components.thpagent.agent;

enum ActivationAction {
    ACTIVATE("activation"),
    REACTIVATE("reactivation");

    private final String action;

    ActivationAction(String action) {
        this.action = action;
    }

    String getAction() {
        return action;
    }
}
