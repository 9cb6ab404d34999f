package com.talnobex.components.thpagent.agent;

import com.talnobex.components.thpagent.exception.TEEUnavailableException;
import com.talnobex.teec4java.McSession;
import com.talnobex.teec4java.SharedBuffer;
import com.talnobex.teec4java.exception.TeeException;

/**
 * The local TA installer: a trustlet that loads the SDTA binary into the TEE and tells whether
 * the device key is present. Shared buffer layout: command, length, data in; status and device
 * key flag out.
 */
class LTA {
    static final int CMD_INSTALL_SDTA = 1;
    static final int WAIT_TIMEOUT_MS = 10000;

    enum LTAResult {
        OK,
        START_MIDDLEWARE
    }

    private final byte[] lta;
    private final byte[] sdta;
    private final Logger log;

    LTA(byte[] lta, byte[] sdta, Logger log) {
        this.lta = lta;
        this.sdta = sdta;
        this.log = log;
    }

    LTAResult installSDTAAndCheckDeviceKey() throws TEEUnavailableException {
        McSession session = new McSession(lta, 8 + sdta.length, log);
        try {
            session.mcOpenTrustlet();
            SharedBuffer buffer = session.getSharedBuffer();
            buffer.putInt(CMD_INSTALL_SDTA);
            buffer.putInt(sdta.length);
            buffer.put(sdta);
            session.mcNotify();
            session.mcWaitNotification(WAIT_TIMEOUT_MS);
            int status = buffer.getInt(0);
            if (status != 0) {
                throw new TEEUnavailableException("the LTA could not install the SDTA", (long) status);
            }
            return buffer.getInt(4) != 0 ? LTAResult.OK : LTAResult.START_MIDDLEWARE;
        } catch (TeeException e) {
            throw new TEEUnavailableException("unable to run the LTA: " + e.getMessage(), e);
        } finally {
            session.close();
        }
    }
}
