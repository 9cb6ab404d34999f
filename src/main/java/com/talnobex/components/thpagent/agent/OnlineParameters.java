/*
 * Holds a set of string values built by one of three constructors. The first takes raw response
 * bytes and hex identifiers. The second takes only suid and TA UUID. The third takes an
 * UnblockSDRequest, from whose nested crypto data it pulls suid and sdUUID. Byte payloads are
 * stored as Base64 text, and the TA version is stored as decimal text. The Kinibi version and suid
 * can be set later through chaining setters.
 */
package com.talnobex.components.thpagent.agent;

import android.util.Base64;

import com.talnobex.asn1types.gp.UnblockSDRequest;

class OnlineParameters {

    private String suid;
    private String kinibiVersionString;
    private String sdUUID;
    private String otahandlerResponse;
    private String taVersion;
    private String taUUID;
    private String encryptedSymmetricKey;

    public OnlineParameters() {
    }

    public OnlineParameters(byte[] otahandlerResponseBytes, String suidHexString, String sdUUIDHexString, String taUUIDHexString, Long taVersion) {
        this.suid = suidHexString;
        this.sdUUID = sdUUIDHexString;
        this.taUUID = taUUIDHexString;
        // A null version becomes an empty string rather than the text "null"; for example 7L
        // becomes "7".
        this.taVersion = (taVersion == null) ? "" : Long.toString(taVersion);
        // NO_WRAP keeps the encoded payload on a single line with no newline characters.
        this.otahandlerResponse = Base64.encodeToString(otahandlerResponseBytes, Base64.NO_WRAP);
        this.encryptedSymmetricKey = null;
    }

    /**
     * taVersion, otahandlerResponse and kinibiVersionString stay null here, while sdUUID is set to
     * an empty string.
     */
    public OnlineParameters(String suidHexString, String taUUIDHexString) {
        this.suid = suidHexString;
        this.taUUID = taUUIDHexString;
        this.sdUUID = "";
        this.encryptedSymmetricKey = null;
    }

    public OnlineParameters(UnblockSDRequest req, Long taVersion, String taUUIDHexString, String encryptedSymmetricKey) {
        this.suid = req.getContainerContent().getCmdRespPayload().getCryptoData().getUnblockSDResponseCryptoData().getSuid().getUUID().getValueOctetsAsHexString();
        this.sdUUID = req.getContainerContent().getCmdRespPayload().getCryptoData().getUnblockSDResponseCryptoData().getSdUUID().getValueOctetsAsHexString();
        this.taVersion = (taVersion == null) ? "" : Long.toString(taVersion);
        // The whole encoded request is Base64-encoded, not just the section the identifiers were
        // read from.
        this.otahandlerResponse = Base64.encodeToString(req.toByteArray(), Base64.NO_WRAP);
        this.taUUID = taUUIDHexString;
        this.encryptedSymmetricKey = encryptedSymmetricKey;
    }

    public String getEncryptedSymmetricKey() {
        return encryptedSymmetricKey;
    }

    public String getKinibiVersion() {
        return kinibiVersionString;
    }

    public String getOtahandlerResponse() {
        return otahandlerResponse;
    }

    public String getSdUUID() {
        return sdUUID;
    }

    public String getSuid() {
        return suid;
    }

    public String getTaUUID() {
        return taUUID;
    }

    public String getTaVersion() {
        return taVersion;
    }

    /**
     * Returns this so calls can chain, e.g. new OnlineParameters(s, t).setKinibiVersionString(v).
     */
    public OnlineParameters setKinibiVersionString(String kinibiVersionString) {
        this.kinibiVersionString = kinibiVersionString;
        return this;
    }

    public OnlineParameters setSuid(String suid) {
        this.suid = suid;
        return this;
    }

    @Override
    public String toString() {
        // kinibiVersionString is the only field left out of this text.
        return "OnlineParameters{" +
                "suid='" + suid + '\'' +
                ", sdUUID='" + sdUUID + '\'' +
                ", otahandlerResponse='" + otahandlerResponse + '\'' +
                ", taVersion='" + taVersion + '\'' +
                ", taUUID='" + taUUID + '\'' +
                ", encryptedSymmetricKey='" + encryptedSymmetricKey + '\'' +
                '}';
    }
}
