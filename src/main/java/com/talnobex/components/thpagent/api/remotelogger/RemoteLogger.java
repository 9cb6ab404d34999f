package com.talnobex.components.thpagent.api.remotelogger;

import com.talnobex.components.thpagent.exception.NotPermittedException;
import com.talnobex.components.thpagent.exception.SDKException;

import java.io.IOException;

/**
 * Records TA activations somewhere remote, in place of the TAM server's log endpoint.
 */
public interface RemoteLogger {
    void log(String line) throws NotPermittedException, SDKException, IOException;
}
