/*
 * Answers payload ids by building the Get TEE Definition command locally, or by asking the TAM
 * server through a fresh OnlineHelper for each request. Most online requests are built from a
 * base64 Get SD Definition response found in the parameters. The one state kept between calls is
 * decryptionKeyCommand: an UNBLOCK_L2_SD call that carries an encrypted key fetches both the
 * unblock command and the key, and a later DECRYPTED_DECRYPTION_KEY call reuses that key instead
 * of asking the server again.
 */
package com.talnobex.components.thpagent.agent;

import android.content.Context;
import android.util.Base64;

import com.talnobex.asn1types.gp.UnblockSDRequest;
import com.talnobex.asn1types.gp.securitycontainer.getsddefresp.GetSdDefRespSecurityContainer;
import com.talnobex.asn1types.gp.securitycontainer.getteedefreq.GetTeeDefReqSecurityContainer;
import com.talnobex.components.thpagent.api.tamanager.TAManager;
import com.talnobex.utils.ASN1Utils;
import com.talnobex.utils.HexUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Serves the payloads no bundle can hold: the Get TEE Definition command, and what only the TAM
 * server (through OnlineHelper) can compute for this device - the unblock command, the TA
 * decryption key, the personalization data and the auth token. Any other id gets null.
 */
class NoBundleTAManager implements TAManager {
    /**
     * The version number placed in the Get TEE Definition request.
     */
    static final int COMMAND_VERSION = 1;

    private final Configuration configuration;
    private final Context context;
    /**
     * Starts null. It is filled by UNBLOCK_L2_SD when an encrypted key is present, or by the first
     * DECRYPTED_DECRYPTION_KEY call, and is then returned by every later DECRYPTED_DECRYPTION_KEY
     * call.
     */
    private byte[] decryptionKeyCommand;

    NoBundleTAManager(Configuration configuration, Context context) {
        this.configuration = configuration;
        this.context = context;
    }

    @Override
    public List<byte[]> getPayload(String payloadId, Map<String, String> parameters) throws Exception {
        switch (payloadId) {
            case "GET_TEE_DEFINITION":
                // Needs no parameters or server call; the DER request is built locally.
                return Collections.singletonList(new GetTeeDefReqSecurityContainer(COMMAND_VERSION).toByteArray());
            case "UNBLOCK_L2_SD": {
                String encryptedKey = parameters.get("ENCRYPTED_DECRYPTION_KEY");
                OnlineParameters onlineParameters = onlineParameters(parameters.get("UNBLOCK_REQ_PAYLOAD"), parameters, encryptedKey);
                // Without an encrypted key, a plain enrollment is enough, and the key cache is
                // left as it is.
                if (encryptedKey == null) {
                    return Collections.singletonList(online(onlineParameters, OnlineUseCases.ENROLLMENT).getCommand());
                }
                // A single request returns both the unblock command and the key, and the key is
                // cached for the DECRYPTED_DECRYPTION_KEY payload that follows.
                EncryptedTAUnblockCommands commands = online(onlineParameters, OnlineUseCases.ENROLLMENT_AND_DECRYPTION_KEY).getUnblockAndSymmetricKey();
                decryptionKeyCommand = commands.getEncryptedSymmetricKey();
                return Collections.singletonList(commands.getUnblockCommand());
            }
            case "DECRYPTED_DECRYPTION_KEY":
                // Goes to the server only when no earlier call filled the cache, using the same
                // parameters as UNBLOCK_L2_SD.
                if (decryptionKeyCommand == null) {
                    OnlineParameters onlineParameters = onlineParameters(parameters.get("UNBLOCK_REQ_PAYLOAD"), parameters, parameters.get("ENCRYPTED_DECRYPTION_KEY"));
                    decryptionKeyCommand = online(onlineParameters, OnlineUseCases.DECRYPTION_KEY).getSymmetricKey();
                }
                return Collections.singletonList(decryptionKeyCommand);
            case "PERSONALIZATION_DATA":
                // Uses the personalization request payload instead of the unblock one, and passes
                // no encrypted key.
                return Collections.singletonList(online(onlineParameters(parameters.get("PERSONALIZATION_REQ_PAYLOAD"), parameters, null), OnlineUseCases.PERSONALIZATION).getCommand());
            case "GET_AUTHTOKEN": {
                // This request needs no SD definition: the base64 DEVICE_SUID is turned into hex,
                // and the Kinibi version string is passed through.
                OnlineParameters onlineParameters = new OnlineParameters()
                        .setSuid(HexUtils.toHexString(Base64.decode(parameters.get("DEVICE_SUID"), Base64.DEFAULT)))
                        .setKinibiVersionString(parameters.get("KINIBI_VERSION"));
                return Collections.singletonList(online(onlineParameters, OnlineUseCases.GET_AUTHTOKEN).getCommand());
            }
            default:
                // Null tells the caller that this manager does not provide the id.
                return null;
        }
    }

    /**
     * The request the TAM server gets: the L2 SD's own Get SD Definition answer, repackaged.
     */
    private OnlineParameters onlineParameters(String base64SdDefinition, Map<String, String> parameters, String encryptedKey) throws Exception {
        // Decodes the base64 SD definition and turns it into the unblock request the server
        // expects.
        GetSdDefRespSecurityContainer sdDefinition = ASN1Utils.decodeASN1(Base64.decode(base64SdDefinition, Base64.DEFAULT), GetSdDefRespSecurityContainer.class);
        UnblockSDRequest request = ASN1Utils.buildUnblockRequest(sdDefinition);
        // BUNDLED_TA_VERSION is optional; when present it must be a decimal number, for example
        // "65538" gives 65538L.
        String taVersion = parameters.get("BUNDLED_TA_VERSION");
        // The base64 TA_UUID is sent to the server as a hex string.
        String taUUID = HexUtils.toHexString(Base64.decode(parameters.get("TA_UUID"), Base64.DEFAULT));
        return new OnlineParameters(request, taVersion == null ? null : Long.valueOf(taVersion), taUUID, encryptedKey);
    }

    private OnlineHelper online(OnlineParameters onlineParameters, OnlineUseCases useCase) {
        // Each online call builds its own helper with the configured server CA certificates, so no
        // helper state is shared between requests.
        return new OnlineHelper(onlineParameters, context, configuration, useCase).setHttpsCertificates(configuration.getServerCA());
    }
}
