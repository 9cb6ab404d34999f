/*
 * Runs one trusted-application lifecycle operation in the background (device info, install,
 * personalize or uninstall) and hands the resulting Outcome to the matching listener on the main
 * looper. A static factory sets the listener. doInBackground then builds an ordered list of
 * TAManager sources and loads a TEE client through Teec when the process-wide initializedTEE does
 * not match the stored choice. It then dispatches on configuration.getUseCase(). Each step pulls
 * command bytes by payload id through getPayload and runs them through sdtaHelper, adding results
 * to a shared parameters map that later payload requests read. After a successful install,
 * timestamps in SharedPreferences decide whether an activation or reactivation is logged, through
 * RemoteLogger or OnlineHelper.
 */
package com.talnobex.components.thpagent.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import com.velvefen.pcd.util.asn1.BERDecodingException;
import com.talnobex.asn1types.gp.SDLifecycleState;
import com.talnobex.asn1types.gp.UUID;
import com.talnobex.asn1types.gp.constants.WellKnownSDLifecycleStates;
import com.talnobex.asn1types.gp.cryptographicdata.UnblockSDResponseCryptoData;
import com.talnobex.asn1types.gp.securitycontainer.getsddefreq.GetSdDefReqSecurityContainer;
import com.talnobex.asn1types.gp.securitycontainer.getsddefresp.GetSdDefRespSecurityContainer;
import com.talnobex.asn1types.gp.securitycontainer.gettadefresp.GetTaDefRespSecurityContainer;
import com.talnobex.asn1types.gp.securitycontainer.getteedefresp.GetTeeDefRespSecurityContainer;
import com.talnobex.asn1types.gp.securitydomain.getsddefcmdresp.GetSdDefCmdRespSecurityDomain;
import com.talnobex.asn1types.gp.trustedapplication.Version;
import com.talnobex.components.thpagent.R;
import com.talnobex.components.thpagent.api.remotelogger.RemoteLogger;
import com.talnobex.components.thpagent.api.tamanager.TAManager;
import com.talnobex.components.thpagent.event.EventType;
import com.talnobex.components.thpagent.event.GetDeviceInfoOutcome;
import com.talnobex.components.thpagent.event.Outcome;
import com.talnobex.components.thpagent.exception.OutcomeException;
import com.talnobex.components.thpagent.exception.SDKException;
import com.talnobex.components.thpagent.exception.TEEUnavailableException;
import com.talnobex.components.thpagent.listener.GetDeviceInfoListener;
import com.talnobex.components.thpagent.listener.InstallTAListener;
import com.talnobex.components.thpagent.listener.PersonalizeTAListener;
import com.talnobex.components.thpagent.listener.UninstallTAListener;
import com.talnobex.teec4java.Teec;
import com.talnobex.teec4java.values.TeeErrors;
import com.talnobex.utils.ASN1Utils;
import com.talnobex.utils.HexUtils;
import com.talnobex.utils.IOUtils;

import java.io.IOError;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance serves a single use case, the one returned by configuration.getUseCase(), and
 * carries at most one non-null listener, set by its factory. Instance fields such as
 * installedTAVersion, talnobexTeeSUID, performedUnblock and eventFired are filled during
 * doInBackground and read later in the same run. initializedTEE is static, so its state carries
 * over between tasks.
 */
class LifecycleOperationTask extends AsyncTask<Void, Void, Outcome> {

    /**
     * Used only to format the first activation time sent with an activation record; the Z letter
     * makes SimpleDateFormat append a numeric zone offset.
     */
    private static final String ISO_8601_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Passed as the native return code of the TEEUnavailableException that initializeTEE throws
     * when no TEE client could be loaded.
     */
    final static Long TEE_INIT_FAILED = 26213L;  // 0x6665 in decimal

    /**
     * Built in the constructor and replaceable through setSDTAHelper before the task runs;
     * doInBackground closes its session in a finally block on every path.
     */
    private SDTAHelper sdtaHelper;
    /**
     * doInBackground throws a RuntimeException if the referent is gone, and onPostExecute skips
     * delivery in that case.
     */
    private final WeakReference<Context> context;
    private final Configuration configuration;
    private RemoteLogger remoteLogger;
    private InstallTAListener installTAListener;
    private UninstallTAListener uninstallTAListener;
    private PersonalizeTAListener personalizeTAListener;
    private GetDeviceInfoListener getDeviceInfoListener;
    /**
     * True only when the task was built without a blob name; doInBackground then builds the
     * bundle-based managers only for GET_DEVICE_INFO and otherwise takes the no-blob error path.
     */
    private boolean blobNull = false;

    static String LOG_TAG = "THPAGENT";
    private Logger log;

    /**
     * Shared by every task in the process and kept after a task ends, so a later task whose stored
     * choice matches the loaded client skips Teec.loadTeec. clearInitializedTEE resets it.
     */
    private static TEEClients initializedTEE = TEEClients.NO_TEE_CLIENT_USED;

    /**
     * Stays null until installTA finds an existing TA definition. getPayload passes it into its
     * OutcomeException, so the error Outcome built in doInBackground reports it.
     */
    private Long installedTAVersion;

    /**
     * Queried in insertion order by getPayload, and the first manager that returns a non-null list
     * wins. A caller-supplied manager is added first, and doInBackground appends NoBundleTAManager
     * and then DefaultTAManager.
     */
    private List<TAManager> taManagers;
    /**
     * Set only after a successful L2 SD unblock in installTA. That branch already stores the first
     * activation time and SUID, so doInBackground then skips the activation bookkeeping.
     */
    private boolean performedUnblock = false;
    /**
     * Filled by installTA from the SD definition response and read by the activation logging for
     * TALNOBEX_TEE outcomes.
     */
    private UUID talnobexTeeSUID = null;
    private SharedPreferences sharedPreferences;
    /**
     * Set right after doInBackground calls fireEvent so that onPostExecute does not deliver the
     * same Outcome a second time.
     */
    private boolean eventFired = false;
    /**
     * The blob name with every "ta_" removed, for example "ta_0a0b" gives "0a0b".
     * buildMapWithPackageNameAndTaUUID hex-decodes it, and the activation code reuses it as a key
     * component and log field.
     */
    private String tauuid;
    /**
     * Zero when getIdentifier finds no raw resource with the blob name. openRawResource(0) then
     * throws Resources.NotFoundException in doInBackground, which the catch there handles.
     */
    private int authBlobResourceID;

    /**
     * Private: only the four build methods call it, and each then sets exactly one listener. A
     * null rawTaBlobName, as passed by buildGetDeviceInfoTask, leaves tauuid null and
     * authBlobResourceID zero.
     */
    private LifecycleOperationTask(String rawTaBlobName, Context context,
                                   Configuration configuration,
                                   TAManager taManager, RemoteLogger remoteLogger,
                                   SharedPreferences sharedPreferences) {

        //avoid memory leaks by making the context weak:
        this.context = new WeakReference<>(context);
        if (rawTaBlobName != null) {
            // Resolved here while the strong context is at hand; the weak reference may be cleared
            // by the time doInBackground runs.
            authBlobResourceID = getAuthBlobResourceIDFromString(context, rawTaBlobName);
            this.tauuid = rawTaBlobName.replace("ta_", "");
        } else {
            blobNull = true;
        }
        this.configuration = configuration;
        this.log = new Logger(configuration.getLogLevel(), LOG_TAG, configuration.getUseCase());

        // close session to SDTA, if it was open
        if (sdtaHelper != null && sdtaHelper.isOpen()) {
            sdtaHelper.closeSessionToSDTA();
        }
        // A fresh helper per task. Tests or callers can swap it through setSDTAHelper before
        // execute.
        sdtaHelper = new TalnobexSDTAHelper(this.log);
        this.taManagers = new ArrayList<>();
        // The caller's manager goes in first so it takes precedence over the managers
        // doInBackground appends later. A null manager leaves the list empty until then.
        if (taManager != null) {
            taManagers.add(taManager);
        }
        if (remoteLogger != null) {
            this.remoteLogger = remoteLogger;
        }
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Passes a null blob name and no remote logger; device info needs neither a TA bundle nor
     * activation logging.
     */
    public static LifecycleOperationTask buildGetDeviceInfoTask(Context context,
                                                                GetDeviceInfoListener listener,
                                                                Configuration configuration, TAManager taManager, SharedPreferences sharedPreferences) {
        LifecycleOperationTask result = new LifecycleOperationTask(null, context, configuration, taManager, null, sharedPreferences);
        result.getDeviceInfoListener = listener;
        return result;
    }

    /**
     * The blob name must match a raw resource name. The "ta_" prefix is stripped to obtain tauuid,
     * which is also used for activation keys and log lines.
     */
    public static LifecycleOperationTask buildInstallTATask(String rawTaBlobName,
                                                            Context context,
                                                            InstallTAListener listener,
                                                            Configuration configuration,
                                                            TAManager taManager,
                                                            RemoteLogger remoteLogger,
                                                            SharedPreferences sharedPreferences) {
        LifecycleOperationTask result = new LifecycleOperationTask(rawTaBlobName, context, configuration, taManager, remoteLogger, sharedPreferences);
        result.installTAListener = listener;
        return result;
    }

    /**
     * Same construction as the install task, but completion goes to a PersonalizeTAListener.
     */
    public static LifecycleOperationTask buildPersonalizeTATask(String rawTaBlobName, Context context, PersonalizeTAListener listener, Configuration configuration, TAManager taManager, RemoteLogger remoteLogger, SharedPreferences sharedPreferences) {
        LifecycleOperationTask result = new LifecycleOperationTask(rawTaBlobName, context, configuration, taManager, remoteLogger, sharedPreferences);
        result.personalizeTAListener = listener;
        return result;
    }


    /**
     * Same construction as the install task, but completion goes to an UninstallTAListener.
     */
    public static LifecycleOperationTask buildUninstallTATask(String rawTaBlobName, Context context, UninstallTAListener listener, Configuration configuration, TAManager taManager, RemoteLogger remoteLogger, SharedPreferences sharedPreferences) {
        LifecycleOperationTask result = new LifecycleOperationTask(rawTaBlobName, context, configuration, taManager, remoteLogger, sharedPreferences);
        result.uninstallTAListener = listener;

        return result;
    }

    /**
     * After this call, the next doInBackground sees NO_TEE_CLIENT_USED and always runs
     * initializeTEE again.
     */
    public static void clearInitializedTEE() {
        initializedTEE = TEEClients.NO_TEE_CLIENT_USED;
    }

    /**
     * Chooses the listener by configuration.getUseCase(), not by which field is set, so a listener
     * set for another use case is never called. Each Runnable copies the listener into its own
     * field when it is posted, and the callback runs on the main looper.
     */
    private void fireEvent(Context context, final Outcome outcome) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (outcome == null) {
            throw new IllegalArgumentException("outcome must not be null");
        }
        switch (configuration.getUseCase()) {
            case GET_DEVICE_INFO: {
                // Requires a GetDeviceInfoOutcome. A plain Outcome of another type, such as the
                // IOError Outcome returned when no manager is available, is not delivered to this
                // listener.
                if (getDeviceInfoListener != null && outcome instanceof GetDeviceInfoOutcome) {
                    Handler callbackHandler = new Handler(context.getMainLooper());
                    callbackHandler.post(new Runnable() {
                        final GetDeviceInfoListener listener = getDeviceInfoListener;

                        @Override
                        public void run() {
                            listener.onGetDeviceInfoCompleted(((GetDeviceInfoOutcome) outcome).getDeviceInfo(), outcome.getException());
                        }
                    });
                }
                break;
            }
            case INSTALL_TA: {
                if (installTAListener != null) {
                    Handler callbackHandler = new Handler(context.getMainLooper());
                    callbackHandler.post(new Runnable() {
                        final InstallTAListener listener = installTAListener;

                        @Override
                        public void run() {
                            listener.onInstallTACompleted(outcome);
                        }
                    });
                }
                break;
            }

            case PERSONALIZE_TA:
                if (personalizeTAListener != null) {
                    Handler callbackHandler = new Handler(context.getMainLooper());
                    callbackHandler.post(new Runnable() {
                        final PersonalizeTAListener listener = personalizeTAListener;

                        @Override
                        public void run() {
                            listener.onPersonalizeTACompleted(outcome);
                        }
                    });
                }
                break;

            case UNINSTALL_TA:
                if (uninstallTAListener != null) {
                    Handler callbackHandler = new Handler(context.getMainLooper());
                    callbackHandler.post(new Runnable() {
                        final UninstallTAListener listener = uninstallTAListener;

                        @Override
                        public void run() {
                            listener.onUninstallTACompleted(outcome);
                        }
                    });
                }
                break;
            default:
                //nothing to do here
        }
    }

    /**
     * Looks up a resource of type "raw" in the app's own package by name; Android returns 0 when
     * none exists.
     */
    private Integer getAuthBlobResourceIDFromString(Context context, String rawTaBlobName) {
        return context.getResources().getIdentifier(rawTaBlobName, "raw", context.getPackageName());
    }


    /**
     * Decodes the request as a GetSdDefReqSecurityContainer and Base64-encodes the SD UUID octets
     * inside its command. Base64.DEFAULT wraps lines and ends with a newline. A decode failure
     * arrives as SDKException and becomes an OutcomeException.
     */
    private String getBase64SDUuid(byte[] binary) throws OutcomeException {
        String base64Uuid = null;
        try {
            GetSdDefReqSecurityContainer getSdDefReqSecurityContainer = ASN1Utils.decodeASN1(binary, GetSdDefReqSecurityContainer.class);
            byte[] uuid = getSdDefReqSecurityContainer.getContainerContent().getCmdReqPayload().getCommand().getSdUUID().getValueOctets();
            base64Uuid = Base64.encodeToString(uuid, Base64.DEFAULT);
        } catch (SDKException e) {
            throw new OutcomeException(e, "unable to parse Get L1 SD Definition command request");
        }
        return base64Uuid;
    }

    /**
     * Reads the whole raw resource into memory. Only IOException is converted to an
     * OutcomeException; an error while closing the stream is ignored after the bytes have been
     * read.
     */
    private byte[] getByteArrayResource(Context context, int id, String resourceName) throws OutcomeException {
        byte[] resourceBytes;
        InputStream sdtaInputStream = null;
        try {
            sdtaInputStream = context.getResources().openRawResource(id);
            resourceBytes = IOUtils.inputStreamToByteArray(sdtaInputStream);
        } catch (IOException e) {
            log.error("error getting %s from THPAgent: %s", resourceName, e.getMessage());
            SDKException sdkException = new SDKException("unable to load native binaries from THPAgent");
            throw new OutcomeException(sdkException, sdkException.getMessage());
        } finally {
            if (sdtaInputStream != null) {
                try {
                    sdtaInputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return resourceBytes;
    }

    /**
     * Never throws. Every failure, including a client other than TALNOBEX_TEE, is packed into the
     * returned GetDeviceInfoOutcome, so setupSDTA and the GET_DEVICE_INFO branch both test
     * getException() instead of catching.
     */
    private GetDeviceInfoOutcome getDeviceInfo(Context applicationContext) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("APP_PACKAGE_NAME", applicationContext.getPackageName());

        // Device info is only available with the TALNOBEX_TEE client. Other clients get a
        // TEEUnavailableException outcome.
        if (initializedTEE == TEEClients.TALNOBEX_TEE) {
            try {
                // GET_TEE_DEFINITION is a required payload, so a missing one throws here and is
                // turned into an outcome by the catch below.
                byte[] getTeeDefinitionPayload = getFirstPayload("GET_TEE_DEFINITION", parameters);
                ExecuteCommandResult getTeeDefResult = sdtaHelper.executeCommand(getTeeDefinitionPayload, GetTeeDefRespSecurityContainer.class, "Get TEE Definition", TeeErrors.TEEC_SUCCESS);
                GetTeeDefRespSecurityContainer container = (GetTeeDefRespSecurityContainer) getTeeDefResult.getDecodedResult();
                byte[] responsePayload = container.getContainerContent().getResponsePayload().getResponse();
                DefaultDeviceInfo deviceInfo = new DefaultDeviceInfo(responsePayload);
                return new GetDeviceInfoOutcome(deviceInfo);
            }
             catch (Exception e) {
                 //ugly, but we have no control of the external implementations, just send through the original cause:
                 if (e instanceof OutcomeException) {
                     return new GetDeviceInfoOutcome(e.getCause());
                 }
                 return new GetDeviceInfoOutcome(e);

            }
        } else {
            return new GetDeviceInfoOutcome(new TEEUnavailableException("TEE is not initialized in Talnobex TEE mode"));
        }
    }

    /**
     * Walks taManagers in order and stops at the first non-null list. An empty list also stops the
     * walk, yet then counts as missing for required ids. An exception from any manager aborts at
     * once, and later managers are not tried. Optional ids may come back null or empty.
     */
    private List<byte[]> getPayload(String payloadId, Map<String, String> parameters) throws OutcomeException {

        if (payloadId == null || payloadId.trim().isEmpty()) {
            throw new IllegalArgumentException("payloadId must be a non empty string");
        }
        if (parameters == null) {
            throw new IllegalArgumentException("parameters must not be null");
        }

        if (log.isLoggable(LogLevel.DEBUG)) {
            log.debug("requesting '%s' from TAManagers with parameters %s", payloadId, parameters.toString());
        }

        List<byte[]> retrievedPayload = null;
        for (TAManager taManager : taManagers) {
            try {
                if (log.isLoggable(LogLevel.DEBUG)) {
                    log.debug("requesting %s from %s", payloadId, taManager.getClass().getName());
                }
                // Null means this manager does not handle the id, so the next manager is asked.
                retrievedPayload = taManager.getPayload(payloadId, parameters);

                if (retrievedPayload == null) {
                    log.trace("%s did not provide a payload for %s, moving on to the next implementation, if present", taManager.getClass().getName(), payloadId);
                } else {
                    if (log.isLoggable(LogLevel.TRACE)) {
                        log.trace("%s returned the following payload(s) for payloadId %s", taManager.getClass().getName(), payloadId);
                        for (int i = 0; i < retrievedPayload.size(); i++) {
                            if (retrievedPayload.get(i) != null) {
                                log.trace("element %d: %s", i, Base64.encodeToString(retrievedPayload.get(i), Base64.NO_WRAP));
                            } else {
                                log.trace("element %d is null");
                            }
                        }
                    }
                    break;
                }
            } catch (Exception e) {
                String errorMessage = "Exception thrown when requesting " + payloadId + " from TAManager implementation " + taManager.getClass().getName() + ".";
                log.error(errorMessage);
                log.logException(e, LogLevel.ERROR);
                // The OutcomeException carries installedTAVersion, so a failure during an update
                // reports the version found on the device.
                throw new OutcomeException(e, errorMessage, installedTAVersion);
            }
        }
        // For example, no manager providing "STORE_PERSO_KEY" yields null to the caller, while no
        // manager providing "INSTALL_TA" throws an SDKException that wraps an
        // UnsupportedOperationException.
        if ((retrievedPayload == null || retrievedPayload.isEmpty()) && payloadRequired(payloadId)) {
            String errorMessage = "Fatal: None of the available TAManager implementations provided the payload " + payloadId;
            log.error(errorMessage);
            SDKException sdkException = new SDKException(errorMessage, new UnsupportedOperationException(errorMessage));
            throw new OutcomeException(sdkException, errorMessage);
        }
        return retrievedPayload;
    }

    /**
     * Only element 0 is used; any further elements of the list are ignored. Returns null when an
     * optional payload is missing or its list is empty.
     */
    private byte[] getFirstPayload(String payloadId, Map<String, String> parameters) throws OutcomeException {
        List<byte[]> payload = getPayload(payloadId, parameters);

        return payload != null && payload.size() >= 1 ? payload.get(0) : null;
    }

    /**
     * Loads a TEE client through Teec and records the result in the static initializedTEE. It
     * throws a TEEUnavailableException outcome when nothing loads, and sets up SDTA when the
     * TALNOBEX_TEE client is active. FALLBACK mode gets a second chance through Teec.fallback()
     * after a failed load or a failed SDTA setup.
     */
    private void initializeTEE(Context applicationContext, TEEMode teeChoice, String libpath, String datapath) throws OutcomeException {

        byte[] sdta = null;
        byte[] lta = null;
        byte[] mwgetat = null;

        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace("loading sdta from res/raw");
        }
        // The native resources are read only for TEE and FALLBACK. For other modes they stay null,
        // and setupSDTA runs only under TALNOBEX_TEE.
        if (teeChoice == TEEMode.TEE || teeChoice == TEEMode.FALLBACK) {
            // A missing one of these three resources raises Resources.NotFoundException, not
            // OutcomeException; only read failures are converted by getByteArrayResource.
            sdta = getByteArrayResource(applicationContext, R.raw.sdta, "sdta");
            lta = getByteArrayResource(applicationContext, R.raw.lta, "lta");
            mwgetat = getByteArrayResource(applicationContext, R.raw.mwgetat, "mwgetat");
        }

        if (log.isLoggable(LogLevel.DEBUG)) {
            log.debug("TEE choice: " + teeChoice.name());
        }

        // If the TALNOBEX_TEE client is already loaded, switching to SWP uses Teec.fallback()
        // rather than loading a new client.
        if (initializedTEE.equals(TEEClients.TALNOBEX_TEE) && teeChoice == TEEMode.SWP) {
            if (log.isLoggable(LogLevel.TRACE)) {
                log.trace("calling Teec.fallback()...");
            }

            initializedTEE = TEEClients.getTEEClientFromCode(Teec.fallback());
        } else {
            if (log.isLoggable(LogLevel.TRACE)) {
                log.trace("calling Teec.loadTeec(%d, %s, %s)", teeChoice.getValue(), libpath, datapath);
            }
            // The mode's integer value and the two paths are passed to the native loader, and the
            // code it returns is mapped back to a TEEClients value.
            initializedTEE = TEEClients.getTEEClientFromCode(Teec.loadTeec(teeChoice.getValue(), libpath, datapath));
        }


        // After a failed load, only FALLBACK mode calls Teec.fallback(). Other modes log here and
        // reach the throw below, as does FALLBACK when the fallback also yields no client.
        if (initializedTEE == TEEClients.NO_TEE_CLIENT_USED) {
            if (teeChoice == TEEMode.FALLBACK) {
                initializedTEE = TEEClients.getTEEClientFromCode(Teec.fallback());
                if (initializedTEE == TEEClients.WHITEBOX) {
                    log.warn("unable to initialize the TEE in TEE Mode. SWP fallback successful");
                }
            } else {
                log.error("Unable to initialize the TEE in " + teeChoice.name() + " mode");
            }
        } else {
            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("TEE initialized successfully in " + initializedTEE.getInternalName() + " mode");
            }
        }
        if (initializedTEE == TEEClients.NO_TEE_CLIENT_USED) {
            log.error("unable to initialize the TEE");
            TEEUnavailableException teeUnavailableException = new TEEUnavailableException("unable to initialize the TEE", TEE_INIT_FAILED);
            throw new OutcomeException(teeUnavailableException, "unable to initialize the TEE");
        }
        // Only TALNOBEX_TEE needs the SDTA setup. A WHITEBOX client, whether loaded directly or
        // through fallback, goes on without it.
        if (TEEClients.TALNOBEX_TEE.equals(initializedTEE)) {
            try {
                setupSDTA(applicationContext, lta, sdta, mwgetat);
                if (log.isLoggable(LogLevel.DEBUG)) {
                    log.debug("SDTA successfully initialized");
                }
            } catch (OutcomeException e) {
                log.error("unable to initialize the OTA subsystem:" + e.getMessage());
                // In FALLBACK mode an SDTA setup failure moves to the fallback client, so
                // initializedTEE is no longer TALNOBEX_TEE. installTA then takes its short path.
                if (teeChoice == TEEMode.FALLBACK) {
                    initializedTEE = TEEClients.getTEEClientFromCode(Teec.fallback());
                    if (initializedTEE.equals(TEEClients.NO_TEE_CLIENT_USED)) {
                        log.error("Error while initializing the OTA subsystem. Fallback to SWP failed");
                        throw e;
                    } else {
                        log.warn("Error while initializing the OTA subsystem. Fallback to SWP successful");
                    }
                } else {
                    throw e;
                }
            }
        }
    }

    /**
     * Install a TA using SDTA if running in Talnobex Mode, otherwise do
     * nothing.
     */
    private Outcome installTA(Context applicationContext) throws OutcomeException {

        // Any client other than TALNOBEX_TEE gets no TA install. The client choice is stored and
        // a default Outcome is returned.
        if (initializedTEE != TEEClients.TALNOBEX_TEE) {
            Outcome outcome = new Outcome();
            // Storing the loaded client's value lets the next run's getTeecChoice match
            // initializedTEE, so doInBackground can skip reloading the TEE.
            configuration.setTeecChoice(sharedPreferences, initializedTEE.getValue());
            return outcome;
        }

        Outcome finalOutcome;
        boolean taInstalled = false;
        Map<String, String> parameters = buildMapWithPackageNameAndTaUUID(applicationContext);

        // Optional payload: null selects a signed install, and non-null selects an encrypted
        // install that later needs DECRYPTED_DECRYPTION_KEY.
        byte[] encryptedDecryptionKey = getFirstPayload("ENCRYPTED_DECRYPTION_KEY", parameters);
        boolean encryptedTA = false;
        if (encryptedDecryptionKey == null) {
            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("No encrypted decryption key - signed TA installation");
            }
        } else {
            encryptedTA = true;
            parameters.put("ENCRYPTED_DECRYPTION_KEY", Base64.encodeToString(encryptedDecryptionKey, Base64.DEFAULT));
            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("Encrypted decryption key found - encrypted TA installation");
            }
        }

        // The same bytes serve twice: as the command executed below and as the source of the L1
        // UUID parameter that later payload requests receive.
        byte[] l1SDUuidBytes = getFirstPayload("GET_L1_SD_DEFINITION", parameters);
        String l1SDUuid = getBase64SDUuid(l1SDUuidBytes);
        parameters.put("L1_UUID", l1SDUuid);

        // Accepts TEEC_ERROR_ITEM_NOT_FOUND as well as success, so a missing L1 SD comes back as a
        // result instead of an exception and selects the install branch below.
        ExecuteCommandResult getL1SDDefinitionResult = sdtaHelper.executeCommand(l1SDUuidBytes, "Get L1 SD Definition", TeeErrors.TEEC_SUCCESS, TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND);
        // Fetched before the branch because both branches and the L2_UUID parameter need it.
        byte[] getL2SdDefinitionCommand = getFirstPayload("GET_L2_SD_DEFINITION", parameters);

        boolean installL2SD;
        GetSdDefRespSecurityContainer getSdDefRespSecurityContainer = null;

        byte[] installL1SDCommand;
        // A missing L1 SD implies that L2 must be created too, so installL2SD is forced true and
        // getSdDefRespSecurityContainer stays null until the re-read below.
        if (TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND == getL1SDDefinitionResult.getReturnName()) {
            installL2SD = true;
            if (log.isLoggable(LogLevel.INFO)) {
                log.info("L1 SD is not installed, installing...");
            }
            installL1SDCommand = getFirstPayload("INSTALL_L1_SD", parameters);
            sdtaHelper.executeCommand(installL1SDCommand, "Install L1 SD", TeeErrors.TEEC_SUCCESS);
        } else {
            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("L1 SD is already installed");
            }

            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("checking if L2 SD exists...");
            }

            ExecuteCommandResult getSdDefResult = sdtaHelper.executeCommand(getL2SdDefinitionCommand, GetSdDefRespSecurityContainer.class, "Get L2 SD Definition", TeeErrors.TEEC_SUCCESS, TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND);
            getSdDefRespSecurityContainer = (GetSdDefRespSecurityContainer) getSdDefResult.getDecodedResult();
            // L1 exists, so L2 is installed only when its definition query returns ITEM_NOT_FOUND;
            // otherwise the decoded response from this query is kept.
            installL2SD = TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND == getSdDefResult.getReturnName();
            if (installL2SD) {
                if (log.isLoggable(LogLevel.DEBUG)) {
                    log.debug("L2 SD is not present");
                }
            }
        }

        String l2SDUuid = getBase64SDUuid(getL2SdDefinitionCommand);
        parameters.put("L2_UUID", l2SDUuid);
        if (installL2SD) {
            byte[] installL2SDCommand = getFirstPayload("INSTALL_L2_SD", parameters);

            sdtaHelper.executeCommand(installL2SDCommand, "Install L2 SD", TeeErrors.TEEC_SUCCESS);

            // The re-read after installing L2 accepts only success, so a still-missing L2 SD
            // aborts with an OutcomeException.
            getL1SDDefinitionResult = sdtaHelper.executeCommand(getL2SdDefinitionCommand, GetSdDefRespSecurityContainer.class, "Get L2 SD Definition", TeeErrors.TEEC_SUCCESS);
            getSdDefRespSecurityContainer = (GetSdDefRespSecurityContainer) getL1SDDefinitionResult.getDecodedResult();
        }

        // getSdDefRespSecurityContainer is non-null here. It came either from a successful query
        // of the L2 SD definition or from the re-read after installing L2.
        GetSdDefCmdRespSecurityDomain getSdDefCmdRespSecurityDomain = getSdDefRespSecurityContainer.getContainerContent().getCmdRespPayload().getGetSdDefCmdRespSecurityDomain();
        // The unblock crypto data nested in the L2 SD definition supplies the SUID; the whole
        // response is also forwarded as UNBLOCK_REQ_PAYLOAD for later payload requests.
        UnblockSDResponseCryptoData unblockSDResponseCryptoData = getSdDefCmdRespSecurityDomain.getEmbeddedSecurityContainer().getSecurityContainer().getContainerContent().getCommandResponse().getCryptoData().getUnblockSDResponseCryptoData();
        talnobexTeeSUID = unblockSDResponseCryptoData.getSuid().getUUID();
        parameters.put("DEVICE_SUID", Base64.encodeToString(talnobexTeeSUID.getValueOctets(), Base64.DEFAULT));
        parameters.put("CERTIFICATE_PATH", unblockSDResponseCryptoData.getMagicBytes().toString());
        // Encoded with NO_WRAP here. The update path re-puts the same bytes with DEFAULT encoding
        // before it asks for the decryption key.
        parameters.put("UNBLOCK_REQ_PAYLOAD", Base64.encodeToString(getSdDefRespSecurityContainer.toByteArray(), Base64.NO_WRAP));

        byte[] getTAVersionCommand = getFirstPayload("GET_TA_VERSION", parameters);
        // The payload bytes are read as a big-endian two's-complement integer, for example {0x01,
        // 0x02} gives 258, stored as the decimal string "258".
        BigInteger bundledTAVersion = new BigInteger(getTAVersionCommand);
        parameters.put("BUNDLED_TA_VERSION", bundledTAVersion.toString(10));

        WellKnownSDLifecycleStates lifecycleState = parseLifecycleState(getSdDefCmdRespSecurityDomain.getLifecycleState());

        // BLOCKED leads to an online unblock and leaves taInstalled false, so a full install
        // follows. RESTRICTED aborts. ACTIVE has no break and falls through to default, which
        // queries the TA definition to find out whether the TA already exists.
        switch (lifecycleState) {
            case SD_BLOCKED_STATE:
                if (log.isLoggable(LogLevel.INFO)) {
                    log.info("the L2 SD is currently blocked: it is necessary to go online and retrieve the unblock command");
                }

                // The session stays closed while the unblock payload is fetched; the debug message
                // before the next executeCommand refers to opening a session after the command
                // arrives.
                sdtaHelper.closeSessionToSDTA();

                byte[] unblockL2SDCommand = getFirstPayload("UNBLOCK_L2_SD", parameters);

                if (log.isLoggable(LogLevel.DEBUG)) {
                    log.debug("opening a session to SDTA after receiving the unblock command");
                }
                sdtaHelper.executeCommand(unblockL2SDCommand, "Unblock L2 SD", TeeErrors.TEEC_SUCCESS);
                performedUnblock = true;
                if (log.isLoggable(LogLevel.INFO)) {
                    log.info("Unblock L2 SD successful");
                }
                ActivationHelper activationHelper = new ActivationHelper(TEEClients.TALNOBEX_TEE, this.tauuid);
                // Storing the first activation time and the SUID hex here, together with
                // performedUnblock, keeps doInBackground from logging a reactivation in this same
                // run, and later runs find a non-zero first activation.
                setPreference(activationHelper.getFirstActivationKey(), System.currentTimeMillis());
                setPreference(activationHelper.getSUIDKey(), talnobexTeeSUID.getValueOctetsAsHexString());
                break;
            case SD_RESTRICTED_STATE:
                log.error("the L2 SD is in an unexpected state: RESTRICTED");
                throw new OutcomeException(new SDKException("Illegal state: the L2 SD is in state RESTRICTED"));
            case SD_ACTIVE_STATE:
                if (log.isLoggable(LogLevel.DEBUG)) {
                    log.debug("the L2 SD is already unblocked, no need to go online");
                }
            default:
                //check if GET TA DEFINITION returns NOT FOUND
                ExecuteCommandResult getTADefinitionResult = sdtaHelper.executeCommand(getFirstPayload("GET_TA_DEFINITION", parameters), GetTaDefRespSecurityContainer.class, "Get TA Definition", TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND, TeeErrors.TEEC_SUCCESS);
                if (getTADefinitionResult.getReturnName() != TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND) {
                    taInstalled = true;
                    GetTaDefRespSecurityContainer container = (GetTaDefRespSecurityContainer) getTADefinitionResult.getDecodedResult();

                    Version version = container.getContainerContent().getCmdRespPayload().getTrustedApplication().getEncodedVersion();
                    Integer encodedVersion = version.getEncodedVersion();
                    // The TA's encoded version as reported by the device; the update check below
                    // compares it with the bundled version.
                    installedTAVersion = Long.valueOf(encodedVersion);
                }
        }

        // Optional payload: the key is stored only when some manager supplies it, and it is stored
        // before any TA install or update.
        byte[] storePersoKey = getFirstPayload("STORE_PERSO_KEY", parameters);
        if (storePersoKey != null) {
            if (log.isLoggable(LogLevel.INFO)) {
                log.info("Installing L2Perso key");
            }
            sdtaHelper.executeCommand(storePersoKey, "Store L2Perso key", TeeErrors.TEEC_SUCCESS);
        } else {
            if (log.isLoggable(LogLevel.INFO)) {
                log.info("No L2Perso key to install");
            }
        }

        // Fresh install path: for an encrypted TA the decryption key is injected first, then
        // INSTALL_TA runs, and the reported version is the bundled one.
        if (!taInstalled) {

            if (encryptedTA) {
                if (log.isLoggable(LogLevel.DEBUG)) {
                    log.debug("Injecting TA binary decryption key...");
                }
                byte[] storeDecryptionKey = getFirstPayload("DECRYPTED_DECRYPTION_KEY", parameters);
                sdtaHelper.executeCommand(storeDecryptionKey, "Store TA encryption key", TeeErrors.TEEC_SUCCESS);
            }            // install
            if (log.isLoggable(LogLevel.INFO)) {
                log.info("Installing TA...");
            }
            byte[] installTACommand = getFirstPayload("INSTALL_TA", parameters);
            sdtaHelper.executeCommand(installTACommand, "Install TA", TeeErrors.TEEC_SUCCESS);
            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("getting the TA version...");
            }
            // BUNDLED_TA_VERSION holds the decimal string of the BigInteger parsed above, so it is
            // parsed back into an int for Version.
            Version version = new Version(Integer.parseInt(parameters.get("BUNDLED_TA_VERSION")));
            finalOutcome = new Outcome(TEEClients.TALNOBEX_TEE, Long.valueOf(version.getEncodedVersion()));

        } else {
            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("getting the TA version...");
            }
            Version version = new Version(Integer.parseInt(parameters.get("BUNDLED_TA_VERSION")));
            Integer bundledEncodedVersion = version.getEncodedVersion();
            // installedTAVersion is non-null here, because taInstalled is set only together with
            // it from the TA definition.
            parameters.put("INSTALLED_TA_VERSION", installedTAVersion.toString());
            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("TA already installed, checking if an update is needed");
                log.debug("installed TA version %s", Utils.versionToStringLong(installedTAVersion.intValue()));
                log.debug("to be installed TA version %s", Utils.versionToStringLong(bundledEncodedVersion));
            }
            boolean performTAUpdate;
            // A recorded installed version of 0 always forces an update. Otherwise the update runs
            // only when the bundled version is strictly greater, for example installed 5 and
            // bundled 7 updates, while installed 7 and bundled 7 keeps the current TA.
            if (installedTAVersion != 0L) {
                performTAUpdate = bundledEncodedVersion > installedTAVersion;
            } else {
                performTAUpdate = true;
            }

            if (performTAUpdate) {
                if (encryptedTA) {
                    if (log.isLoggable(LogLevel.TRACE)) {
                        log.trace("closing session to SDTA before requesting the decryption key to the TAM server");
                    }
                    // The session is closed while the decryption key is fetched, and
                    // UNBLOCK_REQ_PAYLOAD is replaced with a DEFAULT-encoded copy for that
                    // request.
                    sdtaHelper.closeSessionToSDTA();
                    parameters.put("UNBLOCK_REQ_PAYLOAD", Base64.encodeToString(getSdDefRespSecurityContainer.toByteArray(), Base64.DEFAULT));
                    byte[] storeDecryptionKey = getFirstPayload("DECRYPTED_DECRYPTION_KEY", parameters);
                    if (log.isLoggable(LogLevel.TRACE)) {
                        log.trace("opening session after receiving command ");
                    }
                    sdtaHelper.executeCommand(storeDecryptionKey, installedTAVersion, "Store TA encryption key", TeeErrors.TEEC_SUCCESS);
                }
                if (log.isLoggable(LogLevel.INFO)) {
                    log.info("performing Update TA...");
                }
                // LOCK_TA runs before UPDATE_TA. The debug message after UPDATE_TA reports the TA
                // as unlocked, and no separate unlock command is sent here.
                sdtaHelper.executeCommand(getFirstPayload("LOCK_TA", parameters), installedTAVersion, "Lock TA", TeeErrors.TEEC_SUCCESS);

                sdtaHelper.executeCommand(getFirstPayload("UPDATE_TA", parameters), installedTAVersion, "Update TA", TeeErrors.TEEC_SUCCESS);
                if (log.isLoggable(LogLevel.DEBUG)) {
                    log.debug("TA updated and unlocked successfully");
                }
                finalOutcome = new Outcome(TEEClients.TALNOBEX_TEE, Long.valueOf(bundledEncodedVersion));
            } else {
                if (log.isLoggable(LogLevel.INFO)) {
                    log.info("the most recent version of the TA is already installed");
                }
                // No update is needed, so the outcome reports the version already on the device.
                finalOutcome = new Outcome(TEEClients.TALNOBEX_TEE, installedTAVersion);
            }
        }
        configuration.setTeecChoice(sharedPreferences, initializedTEE.getValue());
        return finalOutcome;
    }

    /**
     * Runs the commands one after another in list order. The first command whose result is not
     * TEEC_SUCCESS raises, and the remaining commands are skipped. A null or empty list does
     * nothing.
     */
    private void invokePersonalizationCommands(List<byte[]> personalizationMessages) throws OutcomeException {
        if (personalizationMessages != null && personalizationMessages.size() > 0) {
            if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("%d commands to execute", personalizationMessages.size());
            }
            int commandIndex = 1;
            for (byte[] command : personalizationMessages) {
                if (log.isLoggable(LogLevel.INFO)) {
                    log.info("Executing command %d received from TAM Server; submitting to SDTA", commandIndex);
                }

                // The post-increment numbers the labels from 1, so the first command is labelled
                // "Store perso data 1".
                sdtaHelper.executeCommand(command, "Store perso data " + commandIndex++, TeeErrors.TEEC_SUCCESS);

            }
        }
    }

    /**
     * Adds one to the raw state and returns the WellKnownSDLifecycleStates entry whose getValue
     * matches, for example raw 2 matches the entry with value 3. A value with no match throws an
     * OutcomeException.
     */
    private static WellKnownSDLifecycleStates parseLifecycleState(SDLifecycleState lifecycleState) throws OutcomeException {
        //the raw lifecycle state value is offset by one from the well-known state values
        int normalizedLifecycleStateValue = lifecycleState.getState().intValue() + 1;
        for (WellKnownSDLifecycleStates wellKnownLifecycleState : WellKnownSDLifecycleStates.values()) {
            if (normalizedLifecycleStateValue == wellKnownLifecycleState.getValue()) {
                return wellKnownLifecycleState;
            }
        }
        throw new OutcomeException(new IllegalArgumentException("lifecycleState contain a legal lifecycle state value"));
    }

    /**
     * Only ENCRYPTED_DECRYPTION_KEY and STORE_PERSO_KEY may be missing; every other id makes
     * getPayload throw when no manager supplies it.
     */
    private boolean payloadRequired(String payloadId) {
        return !"ENCRYPTED_DECRYPTION_KEY".equals(payloadId) && !"STORE_PERSO_KEY".equals(payloadId);
    }

    /**
     * Reads the L2 SD definition, forwards the raw response as PERSONALIZATION_REQ_PAYLOAD, and
     * runs every PERSONALIZATION_DATA command in order. The outcome carries TA_VERSION_UNKNOWN
     * because no version is read here.
     */
    private Outcome personalizeTA(Context applicationContext) throws OutcomeException {
        if (applicationContext == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (log.isLoggable(LogLevel.INFO)) {
            log.info(configuration.getUseCase().getLifecycleOperation() + " started");
        }
        Map<String, String> parameters = buildMapWithPackageNameAndTaUUID(applicationContext);

        //fetch GET L2 SD DEFINITION cmd from blob
        byte[] getL2SDDefinitionCommand = getFirstPayload("GET_L2_SD_DEFINITION", parameters);
        ExecuteCommandResult getL2SDDefinitionResult;

        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace("get L2 SD definition cmd from bundle:" + Base64.encodeToString(getL2SDDefinitionCommand, Base64.NO_WRAP));
        }
        if (log.isLoggable(LogLevel.DEBUG)) {
            log.debug("retrieved get L2 SD definition command from bundle, submitting to SDTA");
        }
        try {
            getL2SDDefinitionResult = sdtaHelper.executeCommand(getL2SDDefinitionCommand, GetSdDefRespSecurityContainer.class, "Get L2 SD Definition", TeeErrors.TEEC_SUCCESS);
        } catch (OutcomeException e) {
            //handle ugly case and convert it to a normal one
            if (e.getCause() instanceof TEEUnavailableException && ((TEEUnavailableException) e.getCause()).getNativeReturnCode().intValue() == TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND.getValue()) {
                IllegalStateException illegalStateException = new IllegalStateException("The TA to personalize could not be found");
                throw new OutcomeException(illegalStateException, illegalStateException.getMessage());
            } else {
                throw e;
            }
        }

        GetSdDefRespSecurityContainer container = (GetSdDefRespSecurityContainer) getL2SDDefinitionResult.getDecodedResult();
        // The undecoded response bytes are forwarded, not a re-encoding of the decoded container.
        parameters.put("PERSONALIZATION_REQ_PAYLOAD", Base64.encodeToString(getL2SDDefinitionResult.getRawResult(), Base64.DEFAULT));
        // PERSONALIZATION_DATA is required, so a missing or empty list throws in getPayload before
        // any command runs.
        invokePersonalizationCommands(getPayload("PERSONALIZATION_DATA", parameters));

        return new Outcome(TEEClients.TALNOBEX_TEE, Outcome.TA_VERSION_UNKNOWN);
    }

    /**
     * commit() writes synchronously and returns whether the write succeeded; callers may use the
     * result, as the reactivation code does.
     */
    private boolean setPreference(String preferenceName, long preferenceValue) {
        boolean writeSuccess = sharedPreferences.edit().putLong(preferenceName, preferenceValue).commit();
        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace(writeSuccess ? "parameter %s stored with value %d" : "unable to store parameter %s with value %d", preferenceName, preferenceValue);
        }
        return writeSuccess;
    }

    /**
     * Runs only under TALNOBEX_TEE. It installs SDTA through LTA and starts the middleware only
     * when the device key is missing. It tries an init without an AuthToken and, when a token is
     * needed, fetches tokens online and tries each in turn. TEEUnavailableException becomes
     * OutcomeException, and the finally block closes any open SDTA session.
     */
    private void setupSDTA(Context applicationContext, byte[] lta, byte[] sdta, byte[] mwgetat) throws OutcomeException {
        if (initializedTEE == TEEClients.TALNOBEX_TEE) {
            try {
                LTA localTAInstaller = new LTA(lta, sdta, log);
                MWgetAT middlewareAuthTokenManager;
                if (log.isLoggable(LogLevel.TRACE)) {
                    log.trace("Installing SDTA and checking device key");
                }

                LTA.LTAResult result = localTAInstaller.installSDTAAndCheckDeviceKey();
                // START_MIDDLEWARE means the device key is missing, so MWgetAT is started before
                // the first init attempt and stopped right after it.
                if (LTA.LTAResult.START_MIDDLEWARE.equals(result)) {
                    log.warn("device key not found. Starting Middleware");
                    middlewareAuthTokenManager = new MWgetAT(mwgetat, log);
                    middlewareAuthTokenManager.start();
                    if (log.isLoggable(LogLevel.TRACE)) {
                        log.trace("Middleware started");
                    }
                } else {
                    middlewareAuthTokenManager = null;
                }
                SDTAHelper.SDTAInitResult initResult;
                if (log.isLoggable(LogLevel.TRACE)) {
                    log.trace("Initializing SDTA. No AuthToken passed");
                }
                try {
                    // An exception from the token-less init is treated the same as an INIT_GET_AT
                    // result, so the online token path below is tried.
                    initResult = sdtaHelper.sendInitCommand(null);
                } catch (TEEUnavailableException e) {
                    log.warn("initializing SDTA without the token returned an exception (%s). Trying initialization with external AuthToken", e.getMessage());
                    initResult = SDTAHelper.SDTAInitResult.INIT_GET_AT;
                }
                // The middleware is stopped before any online retrieval, whatever the init result
                // was.
                if (middlewareAuthTokenManager != null && middlewareAuthTokenManager.isStarted()) {
                    middlewareAuthTokenManager.stop();
                }
                if (SDTAHelper.SDTAInitResult.INIT_GET_AT.equals(initResult)) {
                    log.warn("AuthToken not found. collecting necessary device information to perform online retrieval");
                    // Valid here because setupSDTA runs only when initializedTEE is TALNOBEX_TEE,
                    // which getDeviceInfo requires.
                    GetDeviceInfoOutcome getDeviceInfoOutcome = getDeviceInfo(applicationContext);
                    if (getDeviceInfoOutcome.getException() != null) {
                        log.error("Unable to get device information");
                        throw new OutcomeException(getDeviceInfoOutcome.getException(), "Error device information. Remote AuthToken retrieval cannot continue");
                    }
                    Map<String, String> getAuthTokenRequestParameters = buildMapWithPackageNameAndTaUUID(applicationContext);
                    // The device id is hex-decoded and re-encoded as Base64 without line breaks
                    // before it is sent as DEVICE_SUID.
                    getAuthTokenRequestParameters.put("DEVICE_SUID", Base64.encodeToString(HexUtils.toByteArray(getDeviceInfoOutcome.getDeviceInfo().getDeviceId()), Base64.NO_WRAP));
                    getAuthTokenRequestParameters.put("KINIBI_VERSION", getDeviceInfoOutcome.getDeviceInfo().getTrustedOSVersion());
                    // GET_AUTHTOKEN is required, so the list is non-null and non-empty here, or
                    // getPayload has already thrown.
                    List<byte[]> retrievedAuthTokens = getPayload("GET_AUTHTOKEN", getAuthTokenRequestParameters);

                    if (log.isLoggable(LogLevel.TRACE)) {
                        log.trace("Received %d authtokens", retrievedAuthTokens.size());
                    }
                    boolean initializationCompleted = false;
                    // Tokens are tried in list order, and the first INIT_OK stops the loop. For
                    // three tokens where the second succeeds, the third is never sent. A failed
                    // token, or any other result, moves on to the next.
                    for (int i = 0; i < retrievedAuthTokens.size(); i++) {
                        try {
                            if (log.isLoggable(LogLevel.TRACE)) {
                                log.trace("trying to initialize SDTA with authtoken %d", i);
                            }
                            initResult = sdtaHelper.sendInitCommand(retrievedAuthTokens.get(i));
                            if (SDTAHelper.SDTAInitResult.INIT_OK.equals(initResult)) {
                                initializationCompleted = true;
                                if (log.isLoggable(LogLevel.TRACE)) {
                                    log.trace("SDTA initialization suceeded with authtoken %d", i);
                                }
                                break;
                            }
                        } catch (TEEUnavailableException e) {
                            if (log.isLoggable(LogLevel.TRACE)) {
                                log.trace("SDTA initialization failed with authtoken %d, moving to the next, if present", i);
                            }
                        }
                    }

                    // Raised inside the outer try, so the catch below wraps it in an
                    // OutcomeException and the finally block still closes the session.
                    if (!initializationCompleted) {
                        throw new TEEUnavailableException("Unable to initialize SDTA with external authtoken(s)");
                    }

                    if (log.isLoggable(LogLevel.DEBUG)) {
                        log.debug("SDTA initialized successfully with the externally-provided AuthToken(s)");
                    }
                }
                if (log.isLoggable(LogLevel.DEBUG)) {
                    log.debug("SDTA successfully initialized");
                }
            } catch (TEEUnavailableException e) {
                throw new OutcomeException(e, e.getMessage());
            } finally {
                if (sdtaHelper != null && sdtaHelper.isOpen()) {
                    sdtaHelper.closeSessionToSDTA();
                }
            }
        }
    }

    /**
     * Accepts ITEM_NOT_FOUND as well as success, so uninstalling a TA that is already gone still
     * yields a successful Outcome with TA_VERSION_UNKNOWN.
     */
    private Outcome uninstallTA(Context applicationContext) throws OutcomeException {
        if (applicationContext == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (log.isLoggable(LogLevel.INFO)) {
            log.info(configuration.getUseCase().getLifecycleOperation() + " started");
        }
        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace("retrieving uninstall TA command");
        }
        byte[] uninstallTACommand = getFirstPayload("UNINSTALL_TA", buildMapWithPackageNameAndTaUUID(applicationContext));
        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace("Uninstall TA command retrieved");
        }

        ExecuteCommandResult uninstallTAResult = sdtaHelper.executeCommand(uninstallTACommand, "Uninstall TA", TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND, TeeErrors.TEEC_SUCCESS);

        // The return code is mapped back to a TeeErrors value only to choose the log message.
        TeeErrors returnName = TeeErrors.fromReturnCode(uninstallTAResult.getReturnCode());
        if (log.isLoggable(LogLevel.INFO)) {
            log.info(TeeErrors.TEEC_ERROR_ITEM_NOT_FOUND.equals(returnName) ? "TA was already uninstalled" : "TA uninstall successful");
        }

        return new Outcome(TEEClients.TALNOBEX_TEE, Outcome.TA_VERSION_UNKNOWN);
    }


    /**
     * Must be called before execute to take effect, because doInBackground and the lifecycle
     * methods read the field directly.
     */
    public void setSDTAHelper(SDTAHelper sdtaHelper) {
        this.sdtaHelper = sdtaHelper;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public Outcome doInBackground(Void... params) {
        long start = System.currentTimeMillis();

        Context applicationContext = context.get();
        if (applicationContext == null) {
            throw new RuntimeException("Android context appears to have been garbage collected!");
        }

        if (log.isLoggable(LogLevel.DEBUG)) {
            log.debug("THPAGENT_BRANCH " + applicationContext.getResources().getString(R.string.branch));
            log.debug("THPAGENT_REVISION " + applicationContext.getResources().getInteger(R.integer.revision));
        }

        // The TEE client choice stored in SharedPreferences; installTA overwrites it with the
        // client that was actually loaded.
        int teecChoice = configuration.getTeecChoice(sharedPreferences);
        final UseCases useCase = configuration.getUseCase();

        try {
            // With WHITEBOX stored, no managers are added here, and only a caller-supplied
            // manager, if any, answers payload requests.
            if (teecChoice != TEEClients.WHITEBOX.getValue()) {
                if (!blobNull || useCase == UseCases.GET_DEVICE_INFO) {
                    // Added before the bundle manager, so it is asked before DefaultTAManager
                    // whenever the caller supplied no manager that answers first.
                    taManagers.add(new NoBundleTAManager(configuration, applicationContext));

                    if (useCase != UseCases.GET_DEVICE_INFO) {
                        //the GET_DEVICE_INFO use case does not care about this configuration item and it's OK (expected) to pass in a dummy or negative blob id value
                        //try to parse the bundle
                        if (log.isLoggable(LogLevel.DEBUG)) {
                            log.debug("Opening bundle %s", "ta_" + tauuid);
                        }
                        // With authBlobResourceID 0 or a missing resource, this throws
                        // Resources.NotFoundException, handled below.
                        InputStream taBlobInput = applicationContext.getResources().openRawResource(authBlobResourceID);
                        TAManager bundleTAManager = new DefaultTAManager(taBlobInput, configuration, applicationContext);
                        taManagers.add(bundleTAManager);
                    }
                } else {
                    // No blob for a use case that needs one. The catch below returns an IOError
                    // outcome when taManagers is still empty, and otherwise goes on with the
                    // caller's manager.
                    throw new Resources.NotFoundException("no TA blob reference was passed");
                }
            }
        } catch (Resources.NotFoundException e) {
            // Empty only when nothing was added, as on the no-blob path with no caller
            // manager. Otherwise the remaining managers are used.
            if (taManagers.isEmpty()) {
                Outcome badConfigurationOutcome = new Outcome(new IOError(e));
                log.error("Unable to open TA blob", e);
                return badConfigurationOutcome;
            } else {
                log.debug("the TA bundle cannot be parsed (%s %s), the custom ta manager will be used to" +
                        "retrieve all TMF commands", e.getClass().getName(), e.getMessage());
            }
        } catch (BERDecodingException e) {
            if (taManagers.isEmpty()) {
                log.error("error parsing TA bundle: " + e.getMessage(), e);
                return new Outcome(new IOError(e));
            } else if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("the TA bundle cannot be parsed (%s %s), the custom ta manager will be used to" +
                        "retrieve all TMF commands", e.getClass().getName(), e.getMessage());
            }
        } catch (IOException e) {
            if (taManagers.isEmpty()) {
                log.error("Unable to open TA blob", e);
                return new Outcome(new IOError(e));
            } else if (log.isLoggable(LogLevel.DEBUG)) {
                log.debug("the TA bundle cannot be parsed (%s %s), the custom ta manager will be used to" +
                        "retrieve all TMF commands", e.getClass().getName(), e.getMessage());
            }
        }

        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace("TEEC choice before calling loadTeec is " + teecChoice);
        }
        // Native library directory and private files directory, passed to Teec.loadTeec when the
        // TEE has to be initialized.
        String libpath = applicationContext.getApplicationInfo().nativeLibraryDir;


        String datapath = applicationContext.getFilesDir().getAbsolutePath();

        Outcome finalOutcome = null;

        try {

            TEEMode teeChoice = TEEMode.fromInt(teecChoice);

            if (log.isLoggable(LogLevel.TRACE)) {
                log.trace("initialized TEE: %s, requested TEE: %s", initializedTEE.name(), teeChoice);
            }
            // Reinitializes when no client is loaded, when the loaded client's value equals
            // FALLBACK's value, or when it differs from the stored choice. Only a loaded client
            // whose value matches the stored, non-FALLBACK choice skips loading.
            if (initializedTEE == TEEClients.NO_TEE_CLIENT_USED || initializedTEE.getValue() == TEEMode.FALLBACK.getValue() || initializedTEE.getValue() != teecChoice) {

                if (log.isLoggable(LogLevel.TRACE)) {
                    log.trace("initializing TEE: teechoice = %s, libpath = %s, datapath = %s", teeChoice, libpath, datapath);
                }
                initializeTEE(applicationContext, teeChoice, libpath, datapath);
            } else {
                if (log.isLoggable(LogLevel.TRACE)) {
                    log.trace("not initializing TEE");
                }
            }


            switch (useCase) {
                case INSTALL_TA:
                    finalOutcome = installTA(applicationContext);
                    break;


                case UNINSTALL_TA:
                case PERSONALIZE_TA:
                    // A stored choice equal to FALLBACK's value rejects personalize and uninstall;
                    // the OutcomeException is turned into an error Outcome by the catch below.
                    if (teecChoice == TEEMode.FALLBACK.getValue()) {
                        throw new OutcomeException(new IllegalStateException("the TA has not been installed yet"));
                    }
                    if (UseCases.PERSONALIZE_TA.equals(useCase)) {
                        finalOutcome = personalizeTA(applicationContext);
                    } else {
                        finalOutcome = uninstallTA(applicationContext);
                    }

                    break;

                case GET_DEVICE_INFO:
                    finalOutcome = getDeviceInfo(applicationContext);
                    break;
                default:
                    //noop
            }

        } catch (OutcomeException e) {
            log.error("error while executing %s. Message: %s", useCase.getLifecycleOperation(), e.getMessage());
            log.logException(e, LogLevel.ERROR);
            // The error Outcome keeps the cause, the currently loaded client and any installed TA
            // version carried by the exception.
            finalOutcome = new Outcome(e.getCause(), initializedTEE, e.getInstalledTAVersion());
        } finally {
            // Runs on every path, including an unchecked exception, which still propagates after
            // the session is closed.
            sdtaHelper.closeSessionToSDTA();
        }

        // Reached only when the use case matched no switch branch, because every branch and the
        // catch assign finalOutcome.
        if (finalOutcome == null) {
            SDKException logicError = new SDKException("Unexpected state", new AssertionError("finalOutcome is not supposed to be null at this point"));
            return new Outcome(logicError);
        }
        final EventType eventType = finalOutcome.getEventType();
        if (log.isLoggable(LogLevel.INFO)) {
            log.info("%s finished with outcome (%s) being delivered to callback", useCase.name().replace("_", " "), eventType.name());
        }
        if (EventType.SUCCESSFUL != eventType) {
            log.error(finalOutcome.getException(), "ERROR");
        }


        // eventFired is set only after this call, so onPostExecute delivers only the outcomes
        // returned earlier, before this point.
        fireEvent(applicationContext, finalOutcome);
        eventFired = true;
        long duration = System.currentTimeMillis() - start;

        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace("%s took %d ms", useCase.getLifecycleOperation(), duration);
        }

        // Activation bookkeeping applies only to a successful install, and it is skipped when this
        // run already unblocked the L2 SD and recorded the first activation itself.
        if (UseCases.INSTALL_TA == useCase && EventType.SUCCESSFUL == eventType) {
            if (!performedUnblock) {
                ActivationHelper activationHelper = new ActivationHelper(finalOutcome.getTeeClient(), this.tauuid);

                String firstActivationKey = activationHelper.getFirstActivationKey();
                String lastActivationKey = activationHelper.getLastActivationKey();

                if (log.isLoggable(LogLevel.TRACE)) {
                    log.trace("generated first activation action key for this ta/TEE mode: %s", firstActivationKey);
                    log.trace("generated last activation action key for this ta/tee mode: %s", lastActivationKey);
                }

                // A missing preference reads as 0, and 0 means "never" for both timestamps below.
                long lastActivation = sharedPreferences.getLong(lastActivationKey, 0L);
                long firstActivation = sharedPreferences.getLong(firstActivationKey, 0L);
                ActivationAction activationAction = null;
                // No stored first activation: for TALNOBEX_TEE the SD was already unblocked
                // before this run, so a reactivation is logged. For WHITEBOX a first activation is
                // logged.
                if (firstActivation == 0L) {
                    switch (finalOutcome.getTeeClient()) {
                        case TALNOBEX_TEE:
                            if (log.isLoggable(LogLevel.TRACE)) {
                                log.trace("it seems this %s app has never been activated, but the L2 SD was unblocked, so activation must have happened sometime in the past so a reactivation will be logged instead", finalOutcome.getTeeClient().getInternalName());
                            }
                            activationAction = ActivationAction.REACTIVATE;
                            break;
                        case WHITEBOX:
                            if (log.isLoggable(LogLevel.TRACE)) {
                                log.trace("this %s app has never been activated", finalOutcome.getTeeClient().getInternalName());
                            }
                            activationAction = ActivationAction.ACTIVATE;
                            break;
                        // Any other client leaves activationAction null, so nothing is logged or
                        // stored.
                        default:
                            //do nothing for other TEE clients
                    }
                } else {
                    if (log.isLoggable(LogLevel.TRACE)) {
                        log.trace("this %s app has already been activated. Does it need to be reactivated?", finalOutcome.getTeeClient().getInternalName());
                    }

                    //not reactivated yet, but activation date is available
                    if (lastActivation == 0L) {
                        if (log.isLoggable(LogLevel.TRACE)) {
                            log.trace("this %s app has never been reactivated. Was it first activated more than %d days ago?", finalOutcome.getTeeClient().getInternalName(), 30);
                        }
                        // Without a reactivation, the 30-day check is measured from the first
                        // activation.
                        lastActivation = firstActivation;
                    } else {
                        if (log.isLoggable(LogLevel.TRACE)) {
                            log.trace("this %s app has already been reactivated at least once. Was it more than %d days ago?", finalOutcome.getTeeClient().getInternalName(), 30);
                        }
                    }

                    // 30 days in milliseconds
                    if (System.currentTimeMillis() - lastActivation > 2592000000L) {

                        if (log.isLoggable(LogLevel.TRACE)) {
                            log.trace("at least %d days have passed since activation / last reactivation", 30);
                        }
                        activationAction = ActivationAction.REACTIVATE;
                    } else {
                        if (log.isLoggable(LogLevel.TRACE)) {
                            log.trace("less than %d days have passed since activation / last reactivation. No reactivation needed", 30);
                        }
                    }
                }

                if (activationAction != null) {

                    String suid;
                    if (TEEClients.TALNOBEX_TEE == finalOutcome.getTeeClient()) {
                        // talnobexTeeSUID is set by installTA on every successful TALNOBEX_TEE
                        // install.
                        suid = talnobexTeeSUID.getValueOctetsAsHexString();
                    } else {
                        // Clients other than TALNOBEX_TEE take the SUID from preferences, and an
                        // empty string means none has been stored yet.
                        suid = sharedPreferences.getString(activationHelper.getSUIDKey(), "");
                    }

                    if ("".equals(suid)) {
                        // Only WHITEBOX generates and stores a new SUID. Any other client with an
                        // empty SUID still logs, with the empty string.
                        if (TEEClients.WHITEBOX == finalOutcome.getTeeClient()) {
                            //generate SUID
                            if (log.isLoggable(LogLevel.TRACE)) {
                                log.trace("no existing iSUID has been found for this app using key %s: generating a new one", activationHelper.getSUIDKey());
                            }
                            suid = ISUIDGenerator.generate();
                            setPreference(activationHelper.getSUIDKey(), suid);
                        }
                    } else {
                        log.trace("existing iSUID: %s", suid);
                    }

                    SimpleDateFormat firstActivationDateFormat = new SimpleDateFormat(ISO_8601_PATTERN);
                    // Without a stored first activation, the current time is sent as the first
                    // activation date.
                    String firstActivationDate = firstActivationDateFormat.format((firstActivation > 0L) ? new Date(firstActivation) : new Date());

                    try {
                        //log activation
                        //check if remote logger was passed, if so, use it to log the activation:
                        if (log.isLoggable(LogLevel.TRACE)) {
                            log.trace("logging %s activation (%s, %s, %s", finalOutcome.getTeeClient().getInternalName(), activationAction.getAction(), suid, firstActivationDate);
                        }
                        // Without a RemoteLogger, the activation goes through OnlineHelper using
                        // the configured server CA; otherwise a single text line with SUID, TA
                        // UUID, package name, app version and first activation date is handed to
                        // the logger.
                        if (remoteLogger == null) {
                            new OnlineHelper(applicationContext, configuration, activationAction, suid, this.tauuid, firstActivationDate, finalOutcome.getTeeClient()).setHttpsCertificates(configuration.getServerCA()).log(null);
                        } else {
                            String line = activationHelper.getActionLabel(activationAction) +
                                    " SUID: " + suid +
                                    ", taUUID: " + this.tauuid +
                                    ", appName: " + applicationContext.getPackageName() +
                                    ", appVersion: " + applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName +
                                    ", firstActivation: " + firstActivationDate;
                            remoteLogger.log(line);
                        }
                        if (log.isLoggable(LogLevel.TRACE)) {
                            log.trace("%s activation logged", finalOutcome.getTeeClient().getInternalName());
                        }
                        Date date = new Date();
                        if (log.isLoggable(LogLevel.TRACE)) {
                            log.trace("%s was successfully logged on %s", activationAction.getAction(), (new SimpleDateFormat("dd/MM/yyyy hh:mm:ss")).format(date));
                        }
                        long activationDate = date.getTime();
                        // Timestamps are stored only after logging succeeded. A logging exception
                        // skips this switch, so the same action is attempted again on the next
                        // successful install.
                        switch (activationAction) {
                            case ACTIVATE:
                                setPreference(firstActivationKey, activationDate);
                                break;

                            case REACTIVATE:
                                // A reactivation also backfills a missing first activation date,
                                // so the next run checks the 30-day window from it instead of
                                // treating the app as never activated.
                                setPreference(lastActivationKey, activationDate);
                                //if no activation date has been stored / retrieved (e.g. because it was removed from preferences, we store the reactivation date as the activation date.
                                long storedFirstActivation = sharedPreferences.getLong(firstActivationKey, 0L);
                                if (storedFirstActivation == 0L) {
                                    if (log.isLoggable(LogLevel.TRACE)) {
                                        log.trace("First activation date is missing, reactivation date will be used as first activation date");
                                    }
                                    //we do not need to set the last activation key to 0 because it has already been set in the previous instruction
                                    if (!setPreference(firstActivationKey, activationDate) && log.isLoggable(LogLevel.TRACE)) {
                                        log.trace("Unnecessary reactivations will happen until this value is stored as the first activation date");
                                    }
                                }
                                break;
                            default:
                        }

                    } catch (Exception e) {
                        log.warn("unable to record " + finalOutcome.getTeeClient().getInternalName() + " activation %s", e.getMessage());
                    }
                }
            }
        }
        return finalOutcome;
    }

    @Override
    public void onPostExecute(Outcome finalOutcome) {
        super.onPostExecute(finalOutcome);
        if (!eventFired) {
            Context applicationContext = context.get();
            if (applicationContext != null) {
                fireEvent(applicationContext, finalOutcome);
            }
        }
    }


    /**
     * Starts a fresh map on each call. tauuid is hex-decoded and Base64-encoded with DEFAULT
     * flags, for example "0a0b" gives bytes {0x0A, 0x0B}, then "Cgs=" plus the trailing newline.
     * TA_UUID is left out when no blob name was given.
     */
    private Map<String, String> buildMapWithPackageNameAndTaUUID(Context applicationContext) {
        Map<String, String> parameters = new HashMap<>();
        if (this.tauuid != null) {
            parameters.put("TA_UUID", Base64.encodeToString(HexUtils.toByteArray(this.tauuid), Base64.DEFAULT));
        }
        parameters.put("APP_PACKAGE_NAME", applicationContext.getPackageName());
        return parameters;
    }

    /**
     * String overload of the long setPreference, used for SUID values. It returns commit()'s
     * result and logs it at TRACE level.
     */
    private boolean setPreference(String preferenceName, String preferenceValue) {
        boolean writeSuccess = sharedPreferences.edit().putString(preferenceName, preferenceValue).commit();
        if (log.isLoggable(LogLevel.TRACE)) {
            log.trace(writeSuccess ? "parameter %s stored with value %s" : "unable to store parameter %s with value %s", preferenceName, preferenceValue);
        }
        return writeSuccess;
    }

}
