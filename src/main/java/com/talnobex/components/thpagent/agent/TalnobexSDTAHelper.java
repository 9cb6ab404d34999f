package com.talnobex.components.thpagent.agent;

import com.talnobex.components.thpagent.exception.TEEUnavailableException;
import com.talnobex.teec4java.Context;
import com.talnobex.teec4java.Direction;
import com.talnobex.teec4java.MemoryReference;
import com.talnobex.teec4java.Session;
import com.talnobex.teec4java.TalnobexSession;
import com.talnobex.teec4java.exception.TaException;
import com.talnobex.teec4java.exception.TeeException;
import com.talnobex.teec4java.values.TlApiErrors;
import com.talnobex.utils.HexUtils;

/**
 * A single session is reused across commands. It is opened lazily by the first send or init call
 * and kept until closeSessionToSDTA.
 */
class TalnobexSDTAHelper extends SDTAHelper {

    /**
     * This is the output capacity for each invoke. Responses are then trimmed to the size the TA
     * reports.
     */
    private static final int RETBUF_SIZE = 10240;
    private static final int SDTA_INITIALIZE = 0x696E6974; // 'init' in ASCII
    private static final int TAF_HANDLE_AUTHORIZATION = 0xC20000;

    // SDTA UUID Mapping: 603E1482-A5C6-5582-B919-D3016A171FC5
    static final byte[] SDTA_UUID = new byte[]{
            (byte) 0x60, (byte) 0x3E, (byte) 0x14, (byte) 0x82,
            (byte) 0xA5, (byte) 0xC6, (byte) 0x55, (byte) 0x82,
            (byte) 0xB9, (byte) 0x19, (byte) 0xD3, (byte) 0x01,
            (byte) 0x6A, (byte) 0x17, (byte) 0x1F, (byte) 0xC5,
    };

    /**
     * The flag reflects only this class's own opens and closes. isOpen does not ask the session.
     */
    private boolean open;
    private Session session;

    public TalnobexSDTAHelper(Logger log) {
        super(log);
    }

    private void initSessionToSDTA() throws TEEUnavailableException {

        // if a session is already opened, there's no need to open a new one
        if (session != null && session.isOpen()) {
            return;
        }

        // This is reached only with no session or a closed one, and a fresh context is created
        // each time.
        try {
            log.trace("creating context");
            Context context = new Context(null);
            log.trace("context created");
            session = new TalnobexSession(context, SDTA_UUID, log);
            log.debug("session successfully opened to SDTA");
            open = true;
        } catch (TeeException e) {
            throw new TEEUnavailableException("unable to open a session to SDTA:" + e.getMessage());
        }
    }

    /**
     * Closes the session to the SDTA
     */
    @Override
    public void closeSessionToSDTA() {

        // if the session is already opened, close it
        if (session != null && session.isOpen()) {
            log.debug("closing session to SDTA");
            // After closing, the next send or init call opens a new session.
            session.close(true);
            open = false;
        }
    }

    /**
     * Returns whether a session to the SDTA is open
     */
    @Override
    public boolean isOpen() {
        return open;
    }

    /**
     * <p>This method sends a command to the Authentication TA.</p>
     *
     *  @param commandToAuthenticationTA the command to be sent to the authentication TA
     * @return the SDTA response
     * @throws TEEUnavailableException if the SDTA response cannot be obtained
     */
    @Override
    public byte[] sendAuthCommand(byte[] commandToAuthenticationTA) throws TEEUnavailableException {
        // Opens the session if none is open, so callers need no separate open step.
        initSessionToSDTA();

        MemoryReference input = new MemoryReference(Direction.TEEC_MEMREF_TEMP_INPUT, commandToAuthenticationTA);
        MemoryReference output = new MemoryReference(Direction.TEEC_MEMREF_TEMP_OUTPUT, new byte[RETBUF_SIZE]);

        try {
            session.invoke(TAF_HANDLE_AUTHORIZATION, input, output);
        } catch (TeeException e) {
            throw new TEEUnavailableException("failed ", e);
        }

        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace("Command successfully executed. Response length is " + output.size);
        }

        final int responseLength = output.size;
        byte[] response;

        // Example: a reported size of 300 gives a 300-byte copy. A size equal to 10240 returns the
        // whole buffer without copying.
        if ((responseLength) < output.buffer.length) {
            response = new byte[responseLength];
            System.arraycopy(output.buffer, 0, response, 0, responseLength);
        } else {
            response = output.buffer;
        }

        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace("Raw SDTA response: " + HexUtils.toHexString(response));
        }
        return response;
    }

    /**
     * <p>Initializes SDTA for a specific command, identified by its ASN1 id.</p>
     *
     * @param commandToAuthenticationTA the ASN1 encoded command
     * @return {@code INIT_OK} if init ended ok; {@code INIT_GET_AT} if the SDTA signalled the need to get an authentication token
     * @throws TEEUnavailableException if an exception other than E_SDTA_AUTHTOKEN_MISSING is caught
     */
    @Override
    public SDTAInitResult sendInitCommand(byte[] commandToAuthenticationTA) throws TEEUnavailableException {

        initSessionToSDTA();

        try {
            if (commandToAuthenticationTA == null) {
                // A null command sends the init request with no parameters.
                session.invoke(SDTA_INITIALIZE);
            } else {
                MemoryReference commandMemref = new MemoryReference(Direction.TEEC_MEMREF_TEMP_INPUT,
                        commandToAuthenticationTA);
                session.invoke(SDTA_INITIALIZE, commandMemref);
            }
            return SDTAInitResult.INIT_OK;
        } catch (TaException e) {
            // only a missing auth token is reported as INIT_GET_AT; any other failure is thrown
            if (e.getStatus() == TlApiErrors.E_SDTA_AUTHTOKEN_MISSING.getValue()) {
                return SDTAInitResult.INIT_GET_AT;
            } else {
                throw new TEEUnavailableException("SDTA initialization failed: " + e.getMessage(), e);
            }
        } catch (TeeException e) {
            throw new TEEUnavailableException("SDTA initialization failed: " + e.getMessage(), e);
        }
    }
}
