/*
 * Drives one trustlet session. start opens the trustlet, writes the auth-token command at offset 0
 * of an 8-byte shared buffer, notifies and waits. stop closes the session. The started flag
 * records whether the session was opened and not yet stopped.
 */
package com.talnobex.components.thpagent.agent;

import com.talnobex.components.thpagent.exception.TEEUnavailableException;
import com.talnobex.teec4java.McSession;
import com.talnobex.teec4java.exception.TeeException;

/**
 * The middleware trustlet that provisions the device key and the SDTA's auth token. It runs
 * between start and stop.
 */
class MWgetAT {
    static final int CMD_GET_AUTH_TOKEN = 1;

    private final McSession session;
    private boolean started;

    MWgetAT(byte[] mwgetat, Logger log) {
        // The session, and its 8-byte shared buffer, is created once per instance, and start and
        // stop both act on it.
        this.session = new McSession(mwgetat, 8, log);
    }

    void start() throws TEEUnavailableException {
        try {
            session.mcOpenTrustlet();
            // Set right after the open succeeds, so isStarted() is true even if the command that
            // follows fails.
            started = true;
            session.getSharedBuffer().putInt(0, CMD_GET_AUTH_TOKEN);
            session.mcNotify();
            session.mcWaitNotification(LTA.WAIT_TIMEOUT_MS);
        } catch (TeeException e) {
            // On any TEE failure, the session is closed and the flag cleared before the exception
            // is wrapped and thrown.
            stop();
            throw new TEEUnavailableException("unable to start the middleware: " + e.getMessage(), e);
        }
    }

    void stop() {
        // Closes the session whether or not start ever ran.
        session.close();
        started = false;
    }

    boolean isStarted() {
        return started;
    }
}
