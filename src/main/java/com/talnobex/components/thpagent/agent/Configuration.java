/*
 * Holds the settings of one THPAgent operation, with defaults for retries, timeout, log level and
 * TEE mode. The TEE client choice is the one setting that is also stored: setTeecChoice writes it
 * to SharedPreferences and getTeecChoice reads it back, using the configured teeMode when nothing
 * is stored or stored settings are ignored. The server CA can be set either as parsed certificates
 * or from PEM text.
 */
package com.talnobex.components.thpagent.agent;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings of a THPAgent and of the operation it runs. The TEE client chosen by the last
 * successful install is kept in the shared preferences; ignoreStoredSettings makes the requested
 * mode win over it.
 */
class Configuration {
    /**
     * The SharedPreferences key under which setTeecChoice stores the client choice and
     * getTeecChoice reads it.
     */
    static final String TEEC_CHOICE_KEY = "thpagent.teec_choice";

    private String serverUrl;
    private String serverBaseUrl;
    private List<X509Certificate> serverCA;
    /**
     * Without any setter call, an operation uses 3 retries, a 30000 timeout, WARN logging and the
     * FALLBACK mode.
     */
    private int serverRetries = 3;
    private int serverTimeout = 30000;
    private LogLevel logLevel = LogLevel.WARN;
    private UseCases useCase;
    private TEEMode teeMode = TEEMode.FALLBACK;
    private boolean ignoreStoredSettings;
    private String developerPayload;

    /**
     * With ignoreStoredSettings, the result is teeMode's value. Otherwise the stored int wins, and
     * teeMode's value is only the default when nothing is stored. Example: stored 2 and teeMode
     * TEE gives 2, or 1 if stored settings are ignored.
     */
    int getTeecChoice(SharedPreferences sharedPreferences) {
        if (ignoreStoredSettings) {
            return teeMode.getValue();
        }
        return sharedPreferences.getInt(TEEC_CHOICE_KEY, teeMode.getValue());
    }

    void setTeecChoice(SharedPreferences sharedPreferences, int teecChoice) {
        // commit() writes synchronously, so the stored choice is already in place when this method
        // returns.
        sharedPreferences.edit().putInt(TEEC_CHOICE_KEY, teecChoice).commit();
    }

    /**
     * https is required when the TAM url in use is an https one.
     */
    boolean isHttpsRequired() {
        // serverBaseUrl takes priority over serverUrl. With both null, https is not required.
        String url = serverBaseUrl != null ? serverBaseUrl : serverUrl;
        return url != null && url.toLowerCase().startsWith("https:");
    }

    String getServerUrl() {
        return serverUrl;
    }

    void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    String getServerBaseUrl() {
        return serverBaseUrl;
    }

    void setServerBaseUrl(String serverBaseUrl) {
        this.serverBaseUrl = serverBaseUrl;
    }

    List<X509Certificate> getServerCA() {
        return serverCA;
    }

    void setServerCA(List<X509Certificate> serverCA) {
        this.serverCA = serverCA;
    }

    /**
     * Reads one or more PEM certificates.
     */
    void setServerCA(String pem) throws CertificateException {
        // Replaces any CA list set before; each certificate the factory yields from the PEM text
        // becomes one list entry.
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        List<X509Certificate> certificates = new ArrayList<>();
        // PEM is ASCII text, so the string's US-ASCII bytes are what the X.509 factory parses.
        for (Object certificate : factory.generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII)))) {
            certificates.add((X509Certificate) certificate);
        }
        this.serverCA = certificates;
    }

    int getServerRetries() {
        return serverRetries;
    }

    void setServerRetries(int serverRetries) {
        this.serverRetries = serverRetries;
    }

    int getServerTimeout() {
        return serverTimeout;
    }

    void setServerTimeout(int serverTimeout) {
        this.serverTimeout = serverTimeout;
    }

    LogLevel getLogLevel() {
        return logLevel;
    }

    void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    UseCases getUseCase() {
        return useCase;
    }

    void setUseCase(UseCases useCase) {
        this.useCase = useCase;
    }

    void setTeeMode(TEEMode teeMode) {
        this.teeMode = teeMode;
    }

    void setIgnoreStoredSettings(boolean ignoreStoredSettings) {
        this.ignoreStoredSettings = ignoreStoredSettings;
    }

    String getDeveloperPayload() {
        return developerPayload;
    }

    void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
