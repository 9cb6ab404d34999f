/*
 * Talks to a remote server for one use case per instance: the use case picks the request URL, the
 * JSON body and how the reply is read. A public getter (getCommand, getSymmetricKey or
 * getUnblockAndSymmetricKey) or log() goes through getCommandRemotely, which derives the URL from
 * the configuration, builds the body and hands both to sendRequest. sendRequest POSTs the body,
 * retrying on timeouts, and returns the raw reply; the getter then pulls Base64 fields out of the
 * JSON reply. For an HTTPS URL, setHttpsCertificates must be called first, because those
 * certificates are the only trust anchors used. The first constructor serves the command use
 * cases, and the second fixes the use case to RECORD_ACTIVATION.
 */
package com.talnobex.components.thpagent.agent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.talnobex.components.thpagent.api.remotelogger.RemoteLogger;
import com.talnobex.components.thpagent.exception.NotPermittedException;
import com.talnobex.components.thpagent.exception.SDKException;
import com.talnobex.components.thpagent.exception.authtoken.AuthtokenNotFoundException;
import com.talnobex.utils.ASN1Utils;
import com.talnobex.utils.HexUtils;
import com.talnobex.utils.IOUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RemoteLogger so that log() records an activation through the same request path the
 * command use cases use.
 */
class OnlineHelper implements RemoteLogger {
    private static final String LOG_TAG = LifecycleOperationTask.LOG_TAG;
    private static final String OTAV2_PREFIX = "otav2";
    /**
     * The endpoint templates are appended to the configured base URL, and getURLForUseCase
     * replaces their brace placeholders with values from onlineParams.
     */
    private static final String ACTIVATE_ENDPOINT = "otav2/log/{suid}";
    private static final String UNBLOCK_ENDPOINT_NAME = "enrollment";
    private static final String UNBLOCK_ENDPOINT = "otav2/enrollment/{suid}/{l2uuid}";
    /**
     * Swapped in for UNBLOCK_ENDPOINT_NAME when a full server URL, not a base URL, is configured
     * for DECRYPTION_KEY.
     */
    private static final String DECRYPTION_KEY_ENDPOINT_NAME = "decryptionkey";
    private static final String DECRYPTION_KEY_ENDPOINT = "otav2/decryptionkey/{suid}/{l2uuid}";
    private static final String PERSONALIZE_ENDPOINT = "otav2/personalize/{suid}/{l2uuid}/{tauuid}";
    /**
     * Fixed endpoint used only for GET_AUTHTOKEN, whatever base or server URL the configuration
     * holds.
     */
    private static final String T_DIR_GET_AUTHTOKEN_URL = "https://authtoken.example/device/authtoken";
    private static final String ENCODING = "UTF-8";
    private final String DEFAULT_EX_MESSAGE = "Error while trying to get the required command";

    private final Context context;
    private ActivationHelper activationHelper = null;
    private final OnlineParameters onlineParams;
    /**
     * Picks the URL, request body, log message and reply parsing, so it must match the getter the
     * caller uses.
     */
    private OnlineUseCases useCase;
    private ActivationAction activationAction;
    private String firstActivationDate;
    private TEEClients teeUsed;
    /**
     * The only certificates an HTTPS connection trusts; sendRequest refuses an HTTPS endpoint when
     * this is null or empty.
     */
    private List<X509Certificate> httpsCertificates;
    private final Configuration configuration;
    private final Logger logger;

    

    /**
     * Used for the command use cases; activationHelper stays null here, and activationAction,
     * firstActivationDate and teeUsed stay unset.
     */
    public OnlineHelper(OnlineParameters params, Context context, Configuration configuration,
                        OnlineUseCases useCase) {
        this.context = context;
        this.onlineParams = params;
        this.useCase = useCase;
        this.configuration = configuration;
        logger = new Logger(configuration.getLogLevel(), LOG_TAG, configuration.getUseCase());
    }
    
    /**
     * Builds the JSON body for the current use case; a use case outside the listed groups yields
     * "{}". A missing package entry or a JSON error is rethrown as IOException, so callers see one
     * failure type.
     */
    private String buildRequestForUseCase() throws IOException {
        final String appName = context.getPackageName();
        final String taVersion = onlineParams.getTaVersion();

        String appVersion;
        
        try {
            appVersion = context.getPackageManager().getPackageInfo(appName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException("Error while trying to get the required command", e);
        }
        
        JSONObject json = new JSONObject();
        
        try {
            // The four TA command use cases share the server reply, app identity and TA version
            // fields; the later checks add fields per case.
            if (useCase == OnlineUseCases.ENROLLMENT ||
                useCase == OnlineUseCases.ENROLLMENT_AND_DECRYPTION_KEY ||
                useCase == OnlineUseCases.PERSONALIZATION ||
                useCase == OnlineUseCases.DECRYPTION_KEY) {
                
                json.put("otahandler-response", onlineParams.getOtahandlerResponse());
                json.put("appName", appName);
                json.put("appVersion", appVersion);
                json.put("taVersion", taVersion);

                // Only the use cases that fetch the TA binary decryption key send the encrypted
                // symmetric key.
                if (useCase == OnlineUseCases.ENROLLMENT_AND_DECRYPTION_KEY ||
                    useCase == OnlineUseCases.DECRYPTION_KEY) {
                    
                    json.put("installExtraData", onlineParams.getEncryptedSymmetricKey());
                }
                
                // The developer payload is optional: it is sent only for PERSONALIZATION and only
                // when configured.
                if (useCase == OnlineUseCases.PERSONALIZATION && configuration.getDeveloperPayload() != null) {
                    json.put("developer-payload", configuration.getDeveloperPayload());
                }
            } else if (useCase == OnlineUseCases.RECORD_ACTIVATION) {
                json.put("appName", appName);
                json.put("appVersion", appVersion);
                json.put("action", activationHelper.getActionLabel(activationAction));
                json.put("taUUID", onlineParams.getTaUUID());
                json.put("firstActivation", firstActivationDate);
            } else if (useCase == OnlineUseCases.GET_AUTHTOKEN) {
                JSONObject data = new JSONObject();
                data.put("suid", onlineParams.getSuid());
                data.put("version", onlineParams.getKinibiVersion());
                // The mac is a SHA-256 over a fixed label, the suid and the version, in that
                // order; the server can recompute it from the other fields.
                data.put("mac", createHash("ExampleAuthToken", onlineParams.getSuid(),
                        onlineParams.getKinibiVersion()));
                data.put("oem", Build.MANUFACTURER);
                data.put("model", Build.MODEL);
                data.put("androidVersion", Build.VERSION.SDK_INT);
                json.put("device", data);
            }

        } catch (JSONException e) {
            throw new IOException("Error while trying to get the required command", e);
        }

        return json.toString();
    }

    /**
     * Feeds name, suid and extra into one SHA-256 digest in that order, skipping a null extra; the
     * 32-byte hash becomes 44 Base64 characters with no line breaks. Neither name nor suid may be
     * null.
     */
    private String createHash(String name, String suid, String extra) throws IOException {
        final String digestAlg = "SHA-256";
        String result = null;

        try {
            MessageDigest digest = MessageDigest.getInstance(digestAlg);
            digest.update(name.getBytes(Charset.forName(ENCODING)));
            digest.update(suid.getBytes(Charset.forName(ENCODING)));
            if (extra != null)
                digest.update(extra.getBytes(ENCODING));
            byte[] hash = digest.digest();
            result = Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(digestAlg + " not supported" + ":" + e.getMessage());
        }
        return result;
    }

    /**
     * Shared by every public entry point: derives the URL, builds the body and returns the raw
     * reply bytes. The four key and certificate exception types from TLS setup are folded into
     * SDKException.
     */
    @SuppressLint("SimpleDateFormat")
    private byte[] getCommandRemotely() throws NotPermittedException,
            SDKException, IOException {
        byte[] toReturn = null;
        String reqEntity = null;

        URL url = getURLForUseCase(useCase);
        if (url == null) {
            throw new AssertionError("The URL is not supposed to be null at this point!");
        } else {
            reqEntity = this.buildRequestForUseCase();
            logger.trace("reqEntity:%s", reqEntity);
            try {
                toReturn = sendRequest(url, reqEntity);
            } catch (KeyStoreException ex) {
                throw new SDKException("Error retrieving the command: " + ex.getMessage(), ex);
            } catch (CertificateException ex) {
                throw new SDKException("Error retrieving the command: " + ex.getMessage(), ex);
            } catch (NoSuchAlgorithmException ex) {
                throw new SDKException("Error retrieving the command: " + ex.getMessage(), ex);
            } catch (KeyManagementException ex) {
                throw new SDKException("Error retrieving the command: " + ex.getMessage(), ex);
            }
            return toReturn;
        }
    }

    /**
     * Keeps the server URL up to and including "otav2/" and appends "log/" plus the suid. For
     * example, host/otav2/enrollment/{suid}/{l2uuid} becomes host/otav2/log/ followed by the suid.
     * Throws IllegalArgumentException when "otav2/" is absent.
     */
    private String getLoggingURL (String serverUrl) {
        String logURL;
        if (!serverUrl.contains(OnlineHelper.OTAV2_PREFIX + "/")) {
            throw new IllegalArgumentException("the enrollment URL does not contain " + OnlineHelper.OTAV2_PREFIX
                    + "/");
        }

        logURL = serverUrl.substring(0,
                serverUrl.indexOf(OnlineHelper.OTAV2_PREFIX + "/")
                        + OnlineHelper.OTAV2_PREFIX.length() + 1)
                        + "log/" + onlineParams.getSuid();
        return logURL;
    }

    /**
     * When a base URL is configured it takes precedence: the endpoint template is appended to it
     * directly, so the base must end with its own separator. Otherwise the server URL is used and
     * is expected to hold the placeholders itself. Returns null when neither is set.
     */
    private URL getURLForUseCase(OnlineUseCases useCase) throws SDKException {
        String url;
        boolean serverBaseUrl = false;
        String query = null;

        if (useCase == OnlineUseCases.GET_AUTHTOKEN) {
            try {
                return new URL(T_DIR_GET_AUTHTOKEN_URL);
            } catch (MalformedURLException e) {
                throw new SDKException(e.getMessage(), e);
            }
        }

        if (configuration.getServerBaseUrl() != null) {
            url = configuration.getServerBaseUrl();
            serverBaseUrl = true;
        } else {
            url = configuration.getServerUrl();
        }

        if (url != null) {
            try {
                switch (useCase) {
                    case ENROLLMENT_AND_DECRYPTION_KEY:
                    case ENROLLMENT:
                        if (serverBaseUrl)
                            url += OnlineHelper.UNBLOCK_ENDPOINT;
                        // String.replace replaces every occurrence of a placeholder, so one that
                        // appears twice gets the same value twice.
                        query = url.replace("{suid}", onlineParams.getSuid());
                        query = query.replace("{l2uuid}", onlineParams.getSdUUID());
                        return new URL(query);
                    case PERSONALIZATION:
                        if (serverBaseUrl) {
                            url += OnlineHelper.PERSONALIZE_ENDPOINT;
                        } else {
                            // A full server URL ends at the security domain, so the TA UUID
                            // segment is appended before substitution.
                            url += "/{tauuid}";
                        }
                        query = url.replace("{suid}", onlineParams.getSuid());
                        query = query.replace("{l2uuid}", onlineParams.getSdUUID());
                        query = query.replace("{tauuid}", onlineParams.getTaUUID());
                        return new URL(query);
                    case RECORD_ACTIVATION:
                        if (serverBaseUrl) {
                            url += OnlineHelper.ACTIVATE_ENDPOINT;
                            query = url.replace("{suid}", onlineParams.getSuid());
                            query = query.replace("{tauuid}", onlineParams.getTaUUID());
                        } else {
                            // Without a base URL, the log endpoint is derived from the
                            // enrollment-style server URL rather than from the template.
                            query = getLoggingURL(configuration.getServerUrl());
                        }
                        return new URL(query);
                    case DECRYPTION_KEY:
                        if (serverBaseUrl) {
                            url += OnlineHelper.DECRYPTION_KEY_ENDPOINT;
                        } else {
                            // Turns the enrollment URL into the decryption key URL, e.g.
                            // host/otav2/enrollment/{suid}/{l2uuid} becomes
                            // host/otav2/decryptionkey/{suid}/{l2uuid}; every occurrence of the
                            // word is replaced.
                            url = url.replace(OnlineHelper.UNBLOCK_ENDPOINT_NAME,
                                    OnlineHelper.DECRYPTION_KEY_ENDPOINT_NAME);
                        }
                        query = url.replace("{suid}", onlineParams.getSuid());
                        query = query.replace("{l2uuid}", onlineParams.getSdUUID());
                        return new URL(query);
                    default:
                        throw new AssertionError("THPAgent is not supposed to go online for " +
                                useCase.name().replace("_", " "));
                }
            } catch (MalformedURLException e) {
                // The message carries the substituted URL so a bad template or bad parameter value
                // shows up in the error.
                throw new SDKException("URL derivation returned an invalid url:" + query);
            }
        } else {
            // Null means no server is configured; logActivation treats this as nothing to log,
            // while getCommandRemotely throws AssertionError on it.
            return null;
        }
    }

    /**
     * The unblock command arrives Base64-encoded in the "authorizationResponse" field; a missing
     * field or non-JSON body becomes IOException.
     */
    private byte[] getUnblockResponseFromJSON(byte[] responseData) throws IOException {
        byte[] toReturn = null;
        try {
            JSONObject json = new JSONObject(new String(responseData));
            String unblockBase64 = json.getString("authorizationResponse");
            toReturn = Base64.decode(unblockBase64, Base64.DEFAULT);

        } catch (JSONException e) {
            throw new IOException("Error while trying to get the required command", e);
        }
        return toReturn;
    }

    /**
     * Checks the URL first so that, with no server configured, recording an activation is skipped
     * quietly instead of failing; the reply is discarded.
     */
    private void logActivation() throws NotPermittedException, SDKException, IOException {

        URL logActivationURL = getURLForUseCase(useCase);

        if (logActivationURL == null) {
            logger.trace("no URL provided, activation will not be logged");
            return;
        }

        getCommandRemotely();
    }

    /**
     * POSTs the entity and returns the body of a 200 reply. A connect timeout or HTTP 408 is
     * retried while fewer than getServerRetries() attempts have failed, and any other status ends
     * the call with an exception.
     */
    private byte[] sendRequest(URL endPoint, String entity)
            throws NotPermittedException, IOException, KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {

        HttpURLConnection httpUrl = null;
        boolean ok;
        // Counts failed attempts for both connect timeouts and 408 replies against the same limit.
        int retries = 0;
        int httpCode = 0;
        // Keeps the last connect timeout so the final error can carry it as the cause.
        SocketTimeoutException timeout = null;
        byte[] resData = null;

        do {
            // set once connect() succeeded; only then the connection gets disconnected
            boolean connected = false;
            ok = true;
            BufferedOutputStream bos = null;
            // Each attempt opens its own connection: a closed one cannot send the request again.
            httpUrl = (HttpURLConnection) FirebasePerfUrlConnection.instrument(endPoint.openConnection());
            // The same configured value bounds both connecting and each read.
            httpUrl.setConnectTimeout(configuration.getServerTimeout());
            httpUrl.setReadTimeout(configuration.getServerTimeout());

            if (httpUrl instanceof HttpsURLConnection) {
                // TLS trust comes only from the supplied certificates, so an HTTPS endpoint
                // without them fails before any connection is made.
                if (httpsCertificates == null || httpsCertificates.size() == 0) {
                    throw new IOException("Certificate for host " + endPoint.toString() +
                            " was not provided");
                }
                    
                KeyStore keyStore = KeyStore
                        .getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty keystore, so only the entries added below are
                // trusted.
                keyStore.load(null, null);
                   
                // Each certificate needs a distinct alias, otherwise later entries would overwrite
                // earlier ones.
                for (int i=0; i<httpsCertificates.size(); i++)
                        keyStore.setCertificateEntry("cert_"+i, httpsCertificates.get(i));
               
                TrustManagerFactory tmf = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);

                SSLContext sslContext = SSLContext.getInstance("TLS");

                // Null key managers mean no client certificate is offered; null randomness selects
                // the default source.
                sslContext.init(null, tmf.getTrustManagers(), null);

                ((HttpsURLConnection)httpUrl).setSSLSocketFactory(sslContext
                        .getSocketFactory());
            }

            // Enabling output makes HttpURLConnection send the body with POST.
            httpUrl.setDoOutput(true);

            byte[] dataOut = entity.getBytes(Charset.forName(ENCODING));
            httpUrl.setRequestProperty("X-OTA-Version", "1.0");
            httpUrl.setRequestProperty("Content-type", "application/json;charset=utf-8");
            // The length is taken from the encoded bytes, not the string, because a non-ASCII
            // character takes more than one byte in UTF-8.
            httpUrl.setRequestProperty("Content-Length", Integer.toString(dataOut.length));
            httpUrl.setRequestProperty("Accept-Charset", ENCODING);

            try {
                if (useCase == OnlineUseCases.ENROLLMENT) {
                    logger.info("Going online to retrieve Unblock SD command from TAM server");
                }

                if (useCase == OnlineUseCases.ENROLLMENT_AND_DECRYPTION_KEY) {
                    logger.info("Going online to retrieve Unblock SD command and the ta "
                            + "binary decryption key from TAM server");
                }

                if (useCase == OnlineUseCases.PERSONALIZATION) {
                    logger.info("Going online to retrieve Personalization commands from TAM server");
                }

                if (useCase == OnlineUseCases.RECORD_ACTIVATION) {
                    logger.trace("Going online to record %s activation", teeUsed.getInternalName());
                }

                if (useCase == OnlineUseCases.DECRYPTION_KEY) {
                    logger.debug("going online to get the decryption key for the encrypted ta "
                            + "binary");
                }

                logger.info("Contacting %s", endPoint.toString());

                // open the socket
                httpUrl.connect();
                connected = true;

                // write data
                bos = new BufferedOutputStream(httpUrl.getOutputStream());
                bos.write(dataOut);
                bos.flush();

                // Blocks until the status line is read; a read timeout here is rethrown, because
                // connected is already true.
                int code = httpUrl.getResponseCode();
                logger.debug("Received HTTP response %d", code);
                httpCode = code;
                switch (code) {
                    case HttpURLConnection.HTTP_OK: {
                        resData = IOUtils.inputStreamToByteArray(httpUrl.getInputStream());
                        break; // fine
                    }
                    // 403 is final and is not retried; callers can tell it apart from other
                    // failures by its exception type.
                    case HttpURLConnection.HTTP_FORBIDDEN: {
                        throw new NotPermittedException("TAM v2 server returned http code 403 - Forbidden");
                    }
                    // With getServerRetries() of 3, the first two 408 replies retry; the third
                    // leaves ok true, so the loop ends and the call throws with HTTP code 408.
                    case HttpURLConnection.HTTP_CLIENT_TIMEOUT: {
                        retries++;
                        if (retries < configuration.getServerRetries()) {
                            logger.warn("timeout while contacting the TAM server, retrying");
                            ok = false;
                        }
                        break;
                    }
                    // For GET_AUTHTOKEN, 451 means the server holds no authtoken for this device;
                    // for other use cases it is an ordinary permanent error.
                    case 451: {
                        if (OnlineUseCases.GET_AUTHTOKEN.equals(useCase)) {
                            throw new AuthtokenNotFoundException("authtoken not found.", null);
                        } else {
                            throw new IOException(String.format(
                                    "Permanent error from %s HTTP status code %d",
                                    endPoint.toString(), code));
                        }
                    }
                    default: {
                        throw new IOException(String.format(
                                "Permanent error from %s HTTP status code %d", endPoint.toString(),
                                code));
                    }
                }
            } catch (SocketTimeoutException ex) {
                // A read timeout, once connected, is not retried.
                if (connected) {
                    throw ex;
                }
                // A timeout before connect() completes is retried, and nothing is disconnected
                // because no connection was established.
                timeout = ex;
                retries++;
                ok = false;
            } finally {
                // The nested finally still disconnects when closing the stream throws.
                try {
                    if (bos != null) {
                        bos.close();
                    }
                } finally {
                    if (connected) {
                        httpUrl.disconnect();
                    }
                }
            }
        } while (!ok && retries < configuration.getServerRetries());

        // successful transfer
        if (httpCode == HttpURLConnection.HTTP_OK)
            return resData;

        // A recorded connect timeout takes precedence over the last HTTP code in the error.
        if (timeout != null)
            throw new IOException("connection timeout", timeout);

        // Reached when the retries ran out on 408 replies and no connect timeout occurred.
        throw new IOException("unable to get command: HTTP code:" + httpCode);
    }

    /**
     * GET_AUTHTOKEN replies are returned raw; every other use case expects JSON and returns the
     * decoded "authorizationResponse" field.
     */
    public byte[] getCommand() throws NotPermittedException, SDKException, IOException {
        byte[] responseData = getCommandRemotely();
        
        byte[] toReturn;
        
        if (OnlineUseCases.GET_AUTHTOKEN.equals(useCase)) {
            toReturn = responseData;
        } else {
            toReturn = getUnblockResponseFromJSON(responseData);
        }

        // Logs the raw reply, not the decoded command, so a parsing problem can be compared with
        // what the server sent.
        logger.trace("Content received from server: %s", Base64.encodeToString(responseData, Base64.NO_WRAP));
        return toReturn;
    }

    /**
     * Used for DECRYPTION_KEY: decodes the "installExtraData" field as the encrypted symmetric
     * key; a missing field or non-JSON reply becomes IOException.
     */
    public byte[] getSymmetricKey() throws NotPermittedException, SDKException, IOException {
        byte[] responseData = getCommandRemotely();
        
        byte[] toReturn;
        
        try {
            logger.trace("trying to convert server response into JSON");
            JSONObject json = new JSONObject(new String(responseData, Charset.forName(ENCODING)));
            String base64EncodedKey = json.getString("installExtraData");
            if (base64EncodedKey != null) {
                logger.trace("trying to convert Base64 encoded data into byte[]");
                toReturn = Base64.decode(base64EncodedKey, Base64.DEFAULT);
            } else {
                throw new IOException("Error while trying to get the required command",
                        new IllegalArgumentException("Illegal server response structure"));
            }


        } catch (JSONException e) {
            throw new IOException("Error while trying to get the required command", e);
        }
        return toReturn;
    }

    /**
     * Used for ENROLLMENT_AND_DECRYPTION_KEY: both fields must be present, and the unblock command
     * is taken out of the ASN.1 set the server sends before being paired with the encrypted key.
     */
    public EncryptedTAUnblockCommands getUnblockAndSymmetricKey() throws NotPermittedException,
            SDKException, IOException {
        byte[] responseData = getCommandRemotely();
        
        byte[] unblockSD, encryptedSymmetricKey;
        
        try {
            logger.trace("trying to convert server response into JSON");
            JSONObject json = new JSONObject(new String(responseData, Charset.forName(ENCODING)));
            String base64EncodedUnblockSD = json.getString("authorizationResponse");
            String base64EncodedKey = json.getString("installExtraData");
            if (base64EncodedUnblockSD != null && base64EncodedKey != null) {
                logger.trace("unblock SD (base64) %s", json.getString("authorizationResponse"));
                logger.trace("encrypted symmetric key (base64) %s", json.getString("installExtraData"));
                
                logger.trace("extracting unblock command from set");
                try {
                    // A malformed set is reported as an illegal response structure, wrapped in
                    // IOException like the JSON failures.
                    unblockSD = ASN1Utils.extractUnblockCommandFromSet(
                                    Base64.decode(base64EncodedUnblockSD, Base64.DEFAULT), logger);
                    logger.trace("extracted unblock command: %s", HexUtils.toHexString(unblockSD));
                } catch (SDKException e) {
                    throw new IOException("Error while trying to get the required command",
                            new IllegalArgumentException("Illegal server response structure"));
                }
                
                logger.trace("trying to convert Base64 encoded data into byte[]");
                encryptedSymmetricKey = Base64.decode(base64EncodedKey, Base64.DEFAULT);
                return new EncryptedTAUnblockCommands(unblockSD, encryptedSymmetricKey);
            } else {
                throw new IOException("Error while trying to get the required command",
                        new IllegalArgumentException("Illegal server response structure"));
            }
            
        } catch (JSONException e) {
            throw new IOException("Error while trying to get the required command", e);
        }
    }

    /**
     * The uuid argument is not used; the activation data comes from the fields the second
     * constructor set.
     */
    @Override
    public void log(String uuid) throws NotPermittedException, SDKException, IOException {
        logActivation();
    }

    /**
     * Returns this so it can be chained after construction; the list is kept as given and read on
     * each HTTPS attempt.
     */
    public OnlineHelper setHttpsCertificates(List<X509Certificate> certificates) {
        this.httpsCertificates = certificates;
        return this;
    }

    /**
     * Used for activation logging: onlineParams is built from only the suid and security domain
     * UUID, and the helper that labels the action is created here.
     */
    public OnlineHelper(Context context, Configuration configuration,
                        ActivationAction action, String suid, String sdUUID,
                        String firstActivationDate, TEEClients teeUsed) {
        this.context = context;
        this.configuration = configuration;
        this.useCase = OnlineUseCases.RECORD_ACTIVATION;
        this.onlineParams = new OnlineParameters(suid, sdUUID);
        this.activationAction = action;
        this.firstActivationDate = firstActivationDate;
        this.teeUsed = teeUsed;
        this.activationHelper = new ActivationHelper(teeUsed, sdUUID);
        this.logger = new Logger(configuration.getLogLevel(), LOG_TAG, configuration.getUseCase());
    }
}
