package com.talnobex.components.thpagent.agent;

import com.velvefen.pcd.util.asn1.ASN1Encodable;
import com.talnobex.components.thpagent.agent.asn1.cmdresp.SecurityContainer;
import com.talnobex.components.thpagent.exception.OutcomeException;
import com.talnobex.components.thpagent.exception.SDKException;
import com.talnobex.components.thpagent.exception.TEEUnavailableException;
import com.talnobex.teec4java.values.TeeErrors;
import com.talnobex.utils.ASN1Utils;

/**
 * Subclasses supply session handling and transport. executeCommand holds the return-code checks
 * shared by all of them.
 */
abstract class SDTAHelper {

    protected Logger log;

    public SDTAHelper(Logger log) {
        this.log = log;
    }

    /**
     * Closes the session to the SDTA
     */
    public abstract void closeSessionToSDTA();

    /** <p>Executes a command to the SDTA and returns the result (if any).</p>
     *  <p>The {@code validReturnCodes} are used
     * to confirm the return code signalled by the SDTA matches with that expected by the SDK.
     * The processing flow is as follows: </p>
     * <ol>
     *  <li>send the request {@code command} to the SDTA</li>
     *  <li>decode the {@link TeeErrors} return code included in the response using {@link SecurityContainer}</li>
     * <li>check the returned value is included in the {@code validReturnCodes}. If it's not, an exception is thrown, while if it is,
     *  the operation continues</li>
     *  <li>depending on the return code value, the content of the response is received and filled into the class provided as {@code responseType}</li>
     * </ol>
     *
     * @param command the byte array corresponding to the ASN1 request to the SDTA
     * @param responseType the ASN1Encodeable class used to handle the response from the SDTA
     * @param requestId the unique request identifier, used only for reporting an {@link OutcomeException} and can be null
     * @param commandName the command name, used for error reporting purposes
     * @param validReturnCodes the list of valid return codes
     * @return a new {@link ExecuteCommandResult}
     * @throws OutcomeException
     */
    public <T extends ASN1Encodable> ExecuteCommandResult executeCommand(byte[] command, Class<T> responseType, Long requestId, String commandName, TeeErrors... validReturnCodes) throws OutcomeException {
        ASN1Encodable response;
        byte[] rawResponse;
        int rc;
        TeeErrors returnCode;

        // Every OutcomeException raised in this block is logged with the command name by the final
        // catch and then rethrown unchanged.
        try {

            // This is checked before anything is sent. IllegalArgumentException is not an
            // OutcomeException, so it bypasses the final catch and is not logged there.
            if (validReturnCodes == null || validReturnCodes.length == 0) {
                throw new IllegalArgumentException("the list of valid return codes is empty");
            }

            /* Send the request to the SDTA; an OutcomeException is thrown immediately if something goes wrong at this level */
            try {
                // Send the request to the authentication TA
                rawResponse = sendAuthCommand(command);
                // decode the return code in the response
                rc = ASN1Utils.decodeASN1(rawResponse, SecurityContainer.class).getReturnCode().intValue();
                // Use TeeErrors to keep consistent use of return codes
                returnCode = TeeErrors.fromReturnCode(rc);
            } catch (TEEUnavailableException e) {
                // Transport and parse failures both become an OutcomeException carrying requestId,
                // which may be null. The native code prints as 8 hex digits, e.g. 255 prints as
                // 0x000000FF.
                String msg = String.format("unable to send command to SDTA, returned result: 0x%08X, message: %s", e.getNativeReturnCode(), e.getMessage());
                log.error(msg);
                throw new OutcomeException(e, msg, requestId);
            } catch (SDKException e) {
                // Any SDKException from sending or from decoding the SecurityContainer envelope is
                // reported as a parse failure.
                String msg = "unable to parse response from SDTA, error: " + e.getMessage();
                log.error(msg);
                throw new OutcomeException(e, msg, requestId);
            }

            // The match is an enum identity check. A code missing from validReturnCodes is
            // rejected even if it means success, e.g. TEEC_SUCCESS when the list holds only other
            // codes.
            boolean returnCodeValidationOK = false;
            /* If the command was sent and the SDTA returned a value, check if it's included in the list of valid return codes */
            for (TeeErrors returnedCode : validReturnCodes) {
                if (returnedCode == returnCode) {
                    log.debug("SDTA returned the expected value %s (0x%08X)", returnCode.name(), returnCode.getValue());
                    returnCodeValidationOK = true;
                    break;
                }
            }

            if (!returnCodeValidationOK) {
                String msg = String.format("SDTA returned an unexpected value: 0x%08X", returnCode.getValue());
                log.error(msg);
                log.trace("expected values for this command:");
                for (TeeErrors ec : validReturnCodes) {
                    log.trace(" %s (0x%08X)", ec.name(), ec.getValue());
                }
                // The rejected code is carried as a long inside a TEEUnavailableException, so
                // callers can read it from the cause.
                TEEUnavailableException ex = new TEEUnavailableException(msg, (long) returnCode.getValue());
                throw new OutcomeException(ex, msg, requestId);
            }

            // The response is fully decoded only on TEEC_SUCCESS with a responseType. The same raw
            // bytes are then decoded a second time, now as responseType.
            if (TeeErrors.TEEC_SUCCESS.equals(returnCode) && responseType != null) {
                /* Create an appropriate object to hold the response from the SDTA */
                try {
                    response = ASN1Utils.decodeASN1(rawResponse, responseType);
                    return new ExecuteCommandResult(response, rawResponse, returnCode);
                } catch (SDKException e) {
                    String msg = "error while deserializing the SDTA response to a " + responseType.getName() + " instance";
                    log.error(msg);
                    throw new OutcomeException(e, msg, requestId);
                }
            } else {
                /* This is an expected, non-exceptional, outcome; the return code was valid but no response object was requested: the result is therefore a null {@link ASN1Encodable}. */
                log.debug("Successfully executed '%s'", commandName);
                // Any other accepted code, or a null responseType, gives a null response while
                // still returning the raw bytes and the code.
                return new ExecuteCommandResult(null, rawResponse, returnCode);
            }
        } catch (OutcomeException e) {
            log.error("error while executing '%s' - %s", commandName, e.getMessage());
            throw e;
        }
    }

    /**
     * These convenience overloads pass null for the omitted responseType and/or requestId. A null
     * responseType means no decoded response object.
     */
    public ExecuteCommandResult executeCommand(byte[] command, String commandName, TeeErrors... validReturnCodes) throws OutcomeException {
        return executeCommand(command, null, null, commandName, validReturnCodes);
    }

    public ExecuteCommandResult executeCommand(byte[] command, Long requestId, String commandName, TeeErrors... validReturnCodes) throws OutcomeException {
        return executeCommand(command, null, requestId, commandName, validReturnCodes);
    }

    public <T extends ASN1Encodable> ExecuteCommandResult executeCommand(byte[] command, Class<T> responseType, String commandName, TeeErrors... validReturnCodes) throws OutcomeException {
        return executeCommand(command, responseType, null, commandName, validReturnCodes);
    }

    /**
     * Returns whether a session to the SDTA is open
     */
    public abstract boolean isOpen();

    /**
     * <p>This method sends a command to the Authentication TA.</p>
     *
     * @param commandToAuthenticationTA  the command to be sent to the authentication TA
     * @return the SDTA response
     * @throws TEEUnavailableException if the SDTA response cannot be obtained
     */
    public abstract byte[] sendAuthCommand(byte[] commandToAuthenticationTA) throws TEEUnavailableException;

    /**
     * <p>Initializes SDTA for a specific command, identified by its ASN1 id.</p>
     *
     * @param commandToAuthenticationTA the ASN1 encoded command
     * @return {@code INIT_OK} if init ended ok; {@code INIT_GET_AT} if the SDTA signalled the need to get an authentication token
     * @throws TEEUnavailableException if an exception other than E_SDTA_AUTHTOKEN_MISSING is caught
     */
    public abstract SDTAInitResult sendInitCommand(byte[] commandToAuthenticationTA) throws TEEUnavailableException;

    /**
     * The result of the SDTA initialization
     */
    public enum SDTAInitResult {
        INIT_OK, // if the SDTA has been successfully initialized
        INIT_GET_AT // if the SDTA initialization failed because there is no auth token
    }
}
