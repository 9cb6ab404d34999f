package com.talnobex.components.thpagent.listener;

import com.talnobex.components.thpagent.event.Outcome;

/**
 * Receives the outcome of a THPAgent call, on the main thread.
 */
public interface PersonalizeTAListener {
    void onPersonalizeTACompleted(Outcome outcome);
}
