/*
 * Each report call builds the JSON body from the constructor values and the clock, then opens a
 * connection to configStore.serverUrl. When certificates are configured, trust is limited to them
 * through trusting. The call then posts the body and checks the status class. The connection is
 * disconnected in every case, including when writing or reading fails.
 */
package reporting;

import android.content.Context;

import config.ConfigStore;
import logging.Logger2;
import mapping.ActivationMapper;
import support.ReportClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Posts one activation (action 1) or reactivation (action 2) as JSON to the configured server URL.
 * Over https only the configured certificates are trusted. Any answer other than 2xx throws.
 */
public final class ActivationReporter {
    private final Logger2 log;
    private final int action;
    private final String suid;
    private final String variant;
    private final String date;
    private final ConfigStore configStore;
    /**
     * Source of sentAt; a subclass can supply another time.
     */
    private final ReportClock clock;

    public ActivationReporter(Context context, Logger2 log, int action, String suid, String variant,
                              String date, ConfigStore configStore, ReportClock clock) {
        this.log = log;
        this.action = action;
        this.suid = suid;
        this.variant = variant;
        this.date = date;
        this.configStore = configStore;
        this.clock = clock;
    }

    public void report() throws IOException, JSONException, GeneralSecurityException {
        // Checked first, so no body is built and no connection is opened without a URL.
        if (configStore.serverUrl == null) {
            throw new IOException("no activation server configured");
        }
        JSONObject body = new JSONObject()
                .put("action", ActivationMapper.actionName(action))
                .put("suid", suid)
                .put("variant", variant == null ? JSONObject.NULL : variant)
                .put("firstActivation", date)
                .put("sentAt", clock.currentTimeMillis());
        HttpURLConnection connection = (HttpURLConnection) new URL(configStore.serverUrl).openConnection();
        try {
            // Without configured certificates, or over plain http, the platform's default trust
            // applies.
            if (connection instanceof HttpsURLConnection && configStore.trustedCertificates != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(trusting(configStore.trustedCertificates));
            }
            // Both timeouts use the same value, and 0 means waiting without limit.
            connection.setConnectTimeout(configStore.requestTimeoutMillis);
            connection.setReadTimeout(configStore.requestTimeoutMillis);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // Closing the stream completes the request body before the status is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Logs only when the backend level is nonzero and at most 1.
            if (log.isLoggable(1)) {
                log.print("activation report answered %d", code);
            }
            // Integer division keeps only the status class: 204 gives 2 and passes, while 302
            // gives 3 and throws.
            if (code / 100 != 2) {
                throw new IOException("activation report refused: HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Builds a socket factory that trusts exactly the given CAs. certificates must be a List of
     * X509Certificate, or the casts throw ClassCastException.
     */
    private static javax.net.ssl.SSLSocketFactory trusting(Object certificates)
            throws GeneralSecurityException, IOException {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null input creates an empty key store.
        trusted.load(null, null);
        int index = 0;
        for (Object certificate : (List<?>) certificates) {
            // Aliases ca0, ca1 and so on keep each certificate's entry distinct.
            trusted.setCertificateEntry("ca" + index++, (X509Certificate) certificate);
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(trusted);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate, and null randomness uses the default
        // SecureRandom.
        ssl.init(null, factory.getTrustManagers(), null);
        return ssl.getSocketFactory();
    }
}
