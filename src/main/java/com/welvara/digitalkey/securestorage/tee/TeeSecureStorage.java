/*
 * Manages a digital-key store backed by a trusted application (TA) through one lazily created
 * instance. Each TA call creates a numbered TaCommand, executes it, checks getStatus and reads
 * getOutput, while fields such as state, inited, statusChecked and teeChoice track where setup
 * stands for the install, start, reset and HCE paths. Setup either hands installation to a
 * THPAgent that reports through a callback, or takes a local path that registers a certificate,
 * marks the app activated and maps a status read from KstNfc or KstNfc2 to a state. Activation
 * flags, suid, device id and TA version live in the default SharedPreferences, and the app auth
 * key lives in EncSharedPreferences. initDeviceKey opens the session and sets the static
 * TaCommand.context that isTeeEnabled reads to choose between KstNfc and KstNfc2; bindDevice,
 * storeAuthKey, resetToDefault and both local install paths call it before their commands.
 */
package com.welvara.digitalkey.securestorage.tee;

import uninstall.UninstallListener;

import logging.Logger2;

import teebridge.ActivationKeys;
import teebridge.DeviceInfoCallback;
import teebridge.InstallCallback;
import teebridge.TaCommand;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;

import request.RequestContext;

import com.dalbevel.genesis.digitalcarkey.nfc.HmaDKHostApduService;
import com.google.firebase.messaging.s_2;
import com.google.gson.Gson;
import com.welvara.digitalkey.securestorage.utils.ByteUtils;
import com.welvara.digitalkey.securestorage.utils.EncSharedPreferences;
import com.welvara.digitalkey.securestorage.utils.HMAC;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;
import com.welvara.digitalkey.securestorage.utils.Settable;
import com.welvara.digitalkey.securestorage.utils.crypt.HashUtil;
import com.talnobex.components.thpagent.agent.TEEMode;
import com.talnobex.components.thpagent.agent.THPAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.security.auth.x500.X500Principal;

import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.util.Arrays;

import config.ConfigStore;
import listener.ActivationListener;
import support.ReportClock;
import app.activation.ActivationTask;
import errors.CallbackError;

/**
 * Most instance methods synchronize on the single instance. installTa, initDeviceKey,
 * completeInstall, updateTa, getOrCreateSuid and clearAuthKeyIfNoTa do not, yet they write the
 * same fields. They hold the lock only when a synchronized method such as start or install calls
 * them.
 */
public final class TeeSecureStorage {

    /**
     * Filled by getInstance on first use; the static initializer also leaves it null.
     */
    public static TeeSecureStorage instance = null;
    /**
     * Lifecycle stage: 1 on creation and after resetToDefault, 5 while the TA status is unknown,
     * then 2, 3 or 4 from that status. storeAuthKey moves 5 to 2, clearAuthKeyIfNoTa sets 4, and
     * needsPerso looks for 3.
     */
    public int state;
    /**
     * Set only at the end of installTa's local path and cleared by resetToDefault. start and
     * initForHce skip their setup work when it is true.
     */
    public boolean inited;
    /**
     * Set once a status has been read into state; initForHce treats it like inited and returns at
     * once.
     */
    public boolean statusChecked;
    /**
     * Starts at 1. The local install path sets 4, and saveActivated, saveSuid, getSuid and
     * uninstall branch on 1, 3 or 4. With a null context, isTeeEnabled counts only the value 2 as
     * enabled.
     */
    public int teeChoice;
    public String taVersion;
    /**
     * Stored by start, install, uninstall and initForHce. installTa and completeInstall report
     * success through it, so it must be set before they run.
     */
    public ResultCallback callback;
    /**
     * Whether the TA reported an auth key, refreshed on each status check and set by storeAuthKey.
     */
    public boolean hasAuthKey;
    /**
     * Set by bindDevice before its TA exchange and cleared by release.
     */
    public boolean keyBound;

    /**
     * Builds a PEM certificate from a string resource and appends it to the config store's trusted
     * list. It then sets a 10-second request timeout and launches an ActivationTask with a fresh
     * listener. A certificate that fails to parse is only printed, and activation still goes
     * ahead.
     */
    public static void registerCertificate(Context context) {
        s_2 serverStorage = new s_2(context);
        ConfigStore configStore = (ConfigStore) serverStorage.g;
        String thpAppId = context.getString(2131886659);
        try {
            // The resource holds only the base64 body, so the BEGIN and END lines are added to let
            // CertificateFactory parse it.
            String serverCA = "-----BEGIN CERTIFICATE-----\n" + context.getString(2131886164)
                    + "\n-----END CERTIFICATE-----";
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(serverCA.getBytes()));
            // The list is created on first use so the add below never meets null.
            if (configStore.trustedCertificates == null) {
                configStore.trustedCertificates = new ArrayList<>();
            }
            ((ArrayList) configStore.trustedCertificates).add(cert);
            serverStorage.d(context.getString(2131886748));
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        long timeoutMillis = 10000L;
        if (0L > timeoutMillis) {
            throw new IllegalArgumentException("client connection timeout in milliseconds cannot be negative!");
        } else {
            // Stored as an int; 10000 ms fits without loss.
            configStore.requestTimeoutMillis = (int) timeoutMillis;

            try {
                RequestContext requestContext = new RequestContext(12);
                Logger2 appLogger = (Logger2) serverStorage.f;
                // The logger's level is set before the task receives it.
                appLogger.logLevel = 1;
                ActivationListener activationListener = new ActivationListener(requestContext, 16);
                WeakReference contextRef = (WeakReference) serverStorage.d;
                ActivationTask activationTask = new ActivationTask(
                        thpAppId,
                        contextRef,
                        appLogger,
                        configStore,
                        (SharedPreferences) serverStorage.c,
                        (ReportClock) serverStorage.i
                );
                // The listener is attached before execute so it is in place when the task reports.
                activationTask.listener = activationListener;
                activationTask.execute(new Void[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    static {
        // Placing the SpongyCastle provider at position 1 gives it first pick for later
        // getInstance calls that name no provider, such as the X509 CertificateFactory and the
        // SHA-256 digest here. It runs once, when the class loads.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
        instance = null;
    }

    /**
     * Checks again inside the class lock so two threads arriving together build only one instance.
     * A new instance starts at state 1 and teeChoice 1, with every flag false and no TA version.
     */
    public static TeeSecureStorage getInstance() {
        if (instance == null) {
            synchronized (TeeSecureStorage.class) {
                if (instance == null) {
                    TeeSecureStorage storage = new TeeSecureStorage();
                    storage.state = 1;
                    storage.inited = false;
                    storage.statusChecked = false;
                    storage.teeChoice = 1;
                    storage.taVersion = null;
                    storage.hasAuthKey = false;
                    storage.keyBound = false;
                    instance = storage;
                }
            }
        }
        return instance;
    }

    /**
     * Without a context this falls back to whether the singleton's teeChoice is 2. With a context
     * it requires both the resource-keyed activation flag and a "tee" preference of 1 or 2. For
     * example, tee 3 (written by the local install path) gives false even when the app is
     * activated, which selects KstNfc2 everywhere.
     */
    public static boolean isTeeEnabled(Context context) {
        if (context == null) {
            if (getInstance().teeChoice != 2) {
                return false;
            }
        } else {
            int teeType = PreferenceManager.getDefaultSharedPreferences(context).getInt("tee", 0);
            String activationKey = context.getString(2131886661);
            boolean isActivated = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("teeStorage.isActivated_" + activationKey, false);
            // && binds tighter than ||, so this reads as not activated, or tee is neither 1 nor 2.
            if (!isActivated || teeType != 1 && teeType != 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    public static void setNeedUnblockReport(Context context, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("teeStorage.needUnblockReport", value);
        editor.apply();
    }

    public synchronized boolean isInited() {
        return inited;
    }

    /**
     * Either flag counts as activated. saveActivated writes the ZTA flag when teeChoice is 1 or 4
     * and the resource-keyed flag otherwise, so this reads back whichever one was written.
     */
    public synchronized boolean isActivated(Context context) {
        String activationKey = context.getString(2131886661);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean result = preferences.getBoolean("teeStorage.isActivated_" + activationKey, false);
        if(preferences.getBoolean("teeStorage.isActivated_ZTA", false)){
            result = true;
        }
        return result;
    }

    public synchronized boolean isKeyBound() {
        return keyBound;
    }

    public synchronized int getState() {
        return state;
    }

    /**
     * generatePersoData sets needPersoReport to true, so once it has run this returns false even
     * in state 3.
     */
    public synchronized boolean needsPerso(Context context) {
        return this.getState() == 3 && !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("teeStorage.needPersoReport", false);
    }

    /**
     * Runs TA command 1017, and only when it reports status 0 sets state to 4 and overwrites the
     * encrypted auth-key entry. The return value is that status check alone.
     */
    public boolean clearAuthKeyIfNoTa(Context context) {
        TaCommand cmd = TaCommand.create(1017);
        cmd.execute();
        boolean isTaRegistered = cmd.getStatus() == 0;
        if (isTaRegistered) {
            state = 4;
            EncSharedPreferences.getInstance(context)
                    .putString("teeStorage.appAuthKey", HexStringConverter.hexToString(null));
        }
        return isTaRegistered;
    }

    /**
     * Reads the hex-encoded key from the encrypted preferences and falls back to the plain ones
     * when empty. The result is the decoded form of whichever string was found; hasAppAuthKey
     * treats a zero-length result as no key.
     */
    public static byte[] getAppAuthKey(Context context) {
        String appAuthKeyStr = EncSharedPreferences.getInstance(context).getString("teeStorage.appAuthKey");

        // Moves a key still kept in the plain preferences over to the encrypted ones.
        if (TextUtils.isEmpty(appAuthKeyStr)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            appAuthKeyStr = prefs.getString("teeStorage.appAuthKey", "");
            // The plain entry is removed even when it was empty, so after the first call the
            // fallback finds nothing.
            prefs.edit().remove("teeStorage.appAuthKey").apply();
            if (!TextUtils.isEmpty(appAuthKeyStr)) {
                // The key is decoded and re-encoded before being written, so the encrypted store
                // holds HexStringConverter's own encoding.
                byte[] appAuthKey = HexStringConverter.stringToHex(appAuthKeyStr);
                EncSharedPreferences.getInstance(context)
                        .putString("teeStorage.appAuthKey", HexStringConverter.hexToString(appAuthKey));
            }
        }
        return HexStringConverter.stringToHex(appAuthKeyStr);
    }

    /**
     * The TA packs records back to back, 51 bytes each. For example, 102 bytes give two records,
     * and 60 bytes also give two, the second zero-filled after its first 9 bytes. Empty input
     * returns an empty array without splitting.
     */
    public static DigitalKeyInfo[] parseKeyInfos(byte[] keyInfos) {
        if (keyInfos.length == 0) return new DigitalKeyInfo[0];
        byte[][] dks = splitBytes(51, keyInfos);
        DigitalKeyInfo[] infos = new DigitalKeyInfo[dks.length];
        for (int i = 0; i < infos.length; i++) infos[i] = parseKeyInfo(dks[i]);
        return infos;
    }

    /**
     * Record layout: bytes 0–12 are the name, 13–20 are hex-encoded, 21–30 form one array, then
     * one byte each at 31, 32 (flag), 33 (flag) and 34, then arrays at 35–40, 41–46 and 47–50. The
     * constructor takes these in a different order than they appear. A name shorter than 13 bytes
     * keeps its zero bytes as characters. Any exception yields null.
     */
    public static DigitalKeyInfo parseKeyInfo(byte[] keyInfo) {
        try {
            String name = new String(Arrays.copyOfRange(keyInfo, 0, 13), StandardCharsets.UTF_8);
            return new DigitalKeyInfo(name,
                    Arrays.copyOfRange(keyInfo, 31, 32)[0],
                    HexStringConverter.hexToString(Arrays.copyOfRange(keyInfo, 13, 21)),
                    Arrays.copyOfRange(keyInfo, 33, 34)[0] != 0,
                    Arrays.copyOfRange(keyInfo, 21, 31),
                    Arrays.copyOfRange(keyInfo, 32, 33)[0] != 0,
                    Arrays.copyOfRange(keyInfo, 34, 35)[0],
                    Arrays.copyOfRange(keyInfo, 35, 41),
                    Arrays.copyOfRange(keyInfo, 41, 47),
                    Arrays.copyOfRange(keyInfo, 47, 51));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Command 1006 checks the three inputs together. Status 0 returns true, status 0x80000101
     * raises a CallbackError about the device id, and any other status returns false.
     */
    public synchronized boolean verifyChallenge(byte[] publicKey, byte[] signedAppPublicKey, byte[] challenge) throws CallbackError {
        TaCommand cmd = TaCommand.create(1006, publicKey, signedAppPublicKey, challenge);
        cmd.execute();
        if (cmd.getStatus() != 0) {
            if (cmd.getStatus() == 0x80000101) {
                throw new CallbackError("no match device Id");
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires a stored app auth key; otherwise it throws with an empty message. keyBound is set
     * before the session opens, so it stays true even if initDeviceKey throws. Then command 1002
     * returns a challenge, which is signed with HMAC-SHA256 under the auth key and sent back
     * through 1003. A non-zero status from either command returns quietly, while exceptions are
     * wrapped in CallbackError.
     */
    public synchronized void bindDevice(Context context) throws CallbackError {
        if (!hasAppAuthKey(context)) {
            throw new CallbackError("");
        }

        keyBound = true;
        try {
            initDeviceKey(context);
        } catch (Exception e) {
            e.printStackTrace();
            throw new CallbackError(e);
        }

        try {
            TaCommand cmd = TaCommand.create(1002);
            cmd.execute();
            if (cmd.getStatus() != 0) {
                return;
            }

            byte[] challenge = cmd.getOutput(0);
            byte[] signedChallenge;
            signedChallenge = HMAC.hmac_sha256(getAppAuthKey(context), challenge);

            cmd = TaCommand.create(1003, signedChallenge);
            cmd.execute();
            if (cmd.getStatus() != 0) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new CallbackError(e);
        }
    }

    /**
     * A null suid is stored as an empty string. iuid must be non-null because its bytes are read
     * at once. The stored device id is the earlier "savedSuid" value when one exists; otherwise it
     * is iuid's bytes run through HexStringConverter, which getDeviceId reverses.
     */
    public synchronized void saveSuid(Context context, String iSUID, String iuid) {
        if (iSUID == null) iSUID = "";
        String iuidStr = HexStringConverter.hexToString(iuid.getBytes());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (teeChoice != 4 || iSUID == "") {
            editor.putString("teeStorage.tee.suid", iSUID.toUpperCase());
        }
        String savedSuid = prefs.getString("teeStorage.tee.savedSuid", "");
        String savedIuid = savedSuid.isEmpty() ? iuidStr : savedSuid;
        editor.putString("teeStorage.tee.DeviceId", savedIuid);
        editor.apply();
    }

    /**
     * Only one flag is written per call, chosen by the current teeChoice. resetToDefault calls
     * this before it resets teeChoice to 1, so the flag it clears is the one matching the
     * teeChoice in effect at that moment. isActivated ORs both flags, so a flag left set elsewhere
     * still counts.
     */
    public synchronized void saveActivated(Context context, boolean isActivated) {
        String activationKey = context.getString(2131886661);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        boolean didSaved = false;

        if (teeChoice == 4 || teeChoice == 1) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("teeStorage.isActivated_ZTA", isActivated);
            editor.apply();
            didSaved = true;
        }

        if (didSaved == false) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("teeStorage.isActivated_" + activationKey, isActivated);
            editor.apply();
        }
    }

    /**
     * Command 1010 takes the main key, and only on success is the current key record read back
     * through 1009 and stored as JSON under "tempMainKey". If that read fails, Gson serializes the
     * null as the text "null".
     */
    public synchronized void saveTempMainKey(Context context, String mainKey) {
        TaCommand cmd;

        cmd = TaCommand.create(1010, mainKey);
        cmd.execute();
        if (cmd.getStatus() != 0) return;

        DigitalKeyInfo keyInfo = readKeyInfo();

        Gson gson = new Gson();
        String keyInfoJson = gson.toJson(keyInfo);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tempMainKey", keyInfoJson);
        editor.apply();
    }

    public synchronized void saveTaVersion(Context context, String version) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("teeStorage.taVersion", version);
        editor.apply();
    }

    /**
     * Command 1024 on arbitrary data; generatePersoData uses the same command to produce its hmac.
     * Returns null on a non-zero status.
     */
    public synchronized byte[] wrapKey(byte[] data) {
        TaCommand cmd = TaCommand.create(1024, data);
        cmd.execute();
        if (cmd.getStatus() != 0) return null;
        return cmd.getOutput(0);
    }

    /**
     * Command 1025 returns two outputs, as at the last step of generatePersoData; null on a
     * non-zero status.
     */
    public synchronized byte[][] storeKeyBox(byte[] data) {
        TaCommand cmd = TaCommand.create(1025, data);
        cmd.execute();
        if (cmd.getStatus() != 0) return null;
        return new byte[][]{cmd.getOutput(0), cmd.getOutput(1)};
    }

    /**
     * When no suid is stored, teeChoice 3 copies the resource-keyed "iSUID_SWP_" value and saves
     * it with the Android id, and teeChoice 4 creates one through getOrCreateSuid. Any other
     * choice returns the empty string. If the SWP value is empty too, an empty suid is saved, so
     * the next call runs this branch again.
     */
    public synchronized String getSuid(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String savedSuid = prefs.getString("teeStorage.tee.suid", "");
        if (savedSuid.isEmpty()) {
            if (teeChoice == 3) {
                savedSuid = PreferenceManager.getDefaultSharedPreferences(context).getString("iSUID_SWP_" + context.getString(2131886661), "");
                saveSuid(context, savedSuid, DigitalKeyInfo.getAndroidId(context));
                savedSuid = savedSuid.toUpperCase(Locale.ROOT);
            } else if (teeChoice == 4) {
                savedSuid = getOrCreateSuid(context).toUpperCase(Locale.ROOT);
            }
        }

        return savedSuid;
    }

    /**
     * Decodes the hex string written by saveSuid; the stored value is empty until saveSuid has
     * run.
     */
    public synchronized byte[] getDeviceId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String iuidStr = prefs.getString("teeStorage.tee.DeviceId", "");
        return HexStringConverter.stringToHex(iuidStr);
    }

    /**
     * Returns the first ten bytes of the SHA-256 digest of the device id, or null if hashing
     * throws.
     */
    public synchronized byte[] getDeviceIdHash(Context context) {
        byte[] iuidBuf = getDeviceId(context);
        try {
            byte[] hashIuidBuf = HashUtil.sha256(iuidBuf);
            ByteUtils.copyByteArray(hashIuidBuf, 0, 10);
            return ByteUtils.copyByteArray(hashIuidBuf, 0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For teeChoice 3 or 4 the reset is local and success is reported at once. Otherwise THPAgent
     * removes the TA and UninstallListener reports the outcome. An IllegalArgumentException from
     * the agent becomes a failure on the callback.
     */
    public synchronized void uninstall(Context context, ResultCallback callback) {
        this.callback = callback;
        if (teeChoice == 4 || teeChoice == 3) {
            resetToDefault(context);
            callback.onSuccess();
            return;
        }

        String thpAppId = context.getString(2131886659);
        THPAgent agent = new THPAgent(context.getApplicationContext());
        try {
            agent.uninstallTA(thpAppId, new UninstallListener(this, context, callback));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            callback.onFailure(new CallbackError(e));
            return;
        }
    }

    /**
     * Allowed only after init, while state is still 1 and the app is not activated; otherwise it
     * throws. The callback is stored before installTa because installTa reports through the field.
     */
    public synchronized void install(Context context, ResultCallback callback) throws CallbackError {
        if (!isInited()) {
            throw new CallbackError("not inited");
        }
        if (state != 1 || isActivated(context)) {
            throw new CallbackError("\uc774\ubbf8 \uc124\uce58\ub418\uc5b4 \uc788\uc74c?");
        }
        this.callback = callback;
        installTa(context);
    }

    /**
     * When activated with "tee" at 1 or 2, THPAgent is given the CA, base URL and a 10-second
     * timeout, then installs or updates in the mode stored under "teeStorage.teeChoice" (default
     * 1). InstallCallback handles the result, and state is left untouched here. Any other case
     * takes the local path below and finishes synchronously through the stored callback.
     */
    public void installTa(Context context) {
        int teeType = PreferenceManager.getDefaultSharedPreferences(context).getInt("tee", 0);
        if (this.isActivated(context) && (teeType == 1 || teeType == 2)) {

            String thpAppId = context.getString(2131886659);
            int tee = PreferenceManager.getDefaultSharedPreferences(context).getInt("teeStorage.teeChoice", 1);
            THPAgent agent = new THPAgent(context.getApplicationContext());
            agent.setServerTimeout(10000);
            try {
                String cert = context.getString(2131886164);
                cert = "-----BEGIN CERTIFICATE-----\n" + cert + "\n-----END CERTIFICATE-----";
                // setServerCA returns the configured agent, so the result replaces the variable. A
                // CertificateException skips setting the base URL as well, and installation goes
                // ahead with the agent as configured so far.
                agent = agent.setServerCA(cert);
                agent = agent.setServerBaseUrl(context.getString(2131886662));
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            try {
                agent.installOrUpdateTA(thpAppId, new InstallCallback(this, 12, context, false), TEEMode.fromInt(tee), false);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                // Rethrown, so the caller gets the exception and the stored callback hears nothing
                // from this path.
                throw e;
            }
            return;
        }

        registerCertificate(context);
        // teeChoice is set to 4 before saveActivated, which makes it write the ZTA flag.
        this.teeChoice = 4;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // With "tee" at 3, isTeeEnabled(context) is false from now on, so KstNfc2 is used, and a
        // later start goes straight to installTa instead of querying device info.
        editor.putInt("tee", 3);
        editor.apply();
        this.saveActivated(context, true);

        getTaVersion(context);
        taVersion = "0.16";
        saveTaVersion(context, "0.16");
        // Set to 5 before the status read so that a status of -1, or any value not mapped below,
        // leaves it at 5.
        this.state = 5;

        // The activation flag written just above is already visible, because apply updates the
        // in-memory preferences at once, so initDeviceKey goes on to open the session when it is
        // not yet open.
        initDeviceKey(context);

        // TaCommand.context was just set by initDeviceKey, so each check uses the current context
        // to pick KstNfc or KstNfc2.
        if (isTeeEnabled(TaCommand.context)) {
            KstNfc.getTaVersion();
        } else {
            KstNfc2.getTaVersion();
        }
        if (isTeeEnabled(TaCommand.context)) {
            KstNfc.updateTaVersion();
        } else {
            KstNfc2.updateTaVersion();
        }
        int status;
        if (isTeeEnabled(TaCommand.context)) {
            status = KstNfc.getStatus();
        } else {
            status = KstNfc2.getStatus();
        }
        // Status -1 gives 5 and 0 gives 2. Status 1 gives 2 when a perso report is pending and 3
        // otherwise, and status 2 gives 4.
        if (status == -1) {
            this.state = 5;
        } else if (status == 0) {
            this.state = 2;
        } else if (status == 1) {
            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("teeStorage.needPersoReport", false)) {
                this.state = 2;
            } else {
                this.state = 3;
            }
        } else if (status == 2) {
            this.state = 4;
        }

        if (isTeeEnabled(TaCommand.context)) {
            this.hasAuthKey = KstNfc.hasAuthKey();
        } else {
            this.hasAuthKey = KstNfc2.hasAuthKey();
        }

        this.statusChecked = true;
        // Written under the instance lock, which isInited also takes, so later readers see it.
        synchronized (this) {
            this.inited = true;
        }

        // State 5 marks that an unblock report is needed for later processing.
        if (this.state == 5) {
            setNeedUnblockReport(context, true);
        }

        // Ensures a suid exists, then reports through the callback stored by start or install.
        this.getOrCreateSuid(context);
        this.callback.onSuccess();
    }

    /**
     * Returns at once when already inited. On a first run, with no saved suid and "tee" still 0,
     * it asks THPAgent for device info and lets DeviceInfoCallback continue. In every other case
     * it runs installTa directly.
     */
    public synchronized void start(Context context, ResultCallback callback) {

        this.callback = callback;
        if (this.isInited()) {
            callback.onSuccess();
            return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String savedIuidStr = prefs.getString("teeStorage.tee.savedSuid", "");
        int teeType = prefs.getInt("tee", 0);

        if (TextUtils.isEmpty(savedIuidStr) && teeType == 0) {
            THPAgent agent = new THPAgent(context.getApplicationContext());
            agent.getDeviceInfo(new DeviceInfoCallback(this, 12, context, false));
        } else {
            installTa(context);
        }
    }

    /**
     * Queries whether the selected backend is open and clears keyBound; state and inited are kept.
     */
    public synchronized void release() {
        if (isTeeEnabled(TaCommand.context)) {
            KstNfc.isOpened();
        } else {
            KstNfc2.isOpened();
        }
        this.keyBound = false;
    }

    /**
     * Only SecurityException from opening the session is swallowed; other RuntimeExceptions from
     * initDeviceKey propagate. Command 1031 stores the key in the TA, and only on success is the
     * key saved encrypted, state moved from 5 to 2 and hasAuthKey set.
     */
    public synchronized boolean storeAuthKey(Context context, String thpId, byte[] key) {
        try {
            initDeviceKey(context);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        TaCommand cmd = TaCommand.create(1031, thpId, key);
        cmd.execute();
        if (cmd.getStatus() != 0) return false;

        EncSharedPreferences.getInstance(context).putString("teeStorage.appAuthKey", HexStringConverter.hexToString(key));
        if (this.state == 5) {
            this.state = 2;
        }
        this.hasAuthKey = true;
        return true;
    }

    /**
     * Gives "0.0" when the app is not activated or no version was saved.
     */
    public synchronized String getTaVersion(Context context) {
        if (this.isActivated(context)) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("teeStorage.taVersion", "0.0");
        }
        return "0.0";
    }

    /**
     * Can move a key from the plain preferences to the encrypted ones as a side effect of
     * getAppAuthKey.
     */
    public synchronized boolean hasAppAuthKey(Context context) {
        return getAppAuthKey(context).length != 0;
    }

    // Opens the TA session with a value encrypted by a device-bound key from the Android keystore.
    public void initDeviceKey(Context context) {
        // Set first so the isTeeEnabled checks here, and in every method that passes
        // TaCommand.context, see this context.
        TaCommand.context = context;
        boolean isTeeConnected;
        isTeeConnected = isTeeEnabled(TaCommand.context) ? KstNfc.isOpened() : KstNfc2.isOpened();
        // Does nothing when the backend is already open or the app is not activated.
        if (!isTeeConnected && this.isActivated(context)) {
            Context appContext = context.getApplicationContext();
            KeyStore keyStore;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
            } catch (Exception e) {
                throw new RuntimeException("Exception in DeviceBinding initKey() - cannot get keystore : " + e.getMessage(), e);
            }
            try {
                // The RSA key pair is created once under a fixed alias, and later calls reuse it
                // as is. Its certificate's validity runs one year from generation.
                if (!keyStore.containsAlias("key_for_device_id")) {
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    end.add(Calendar.YEAR, 1);
                    KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(appContext)
                            .setAlias("key_for_device_id")
                            .setSubject(new X500Principal("CN=" + "key_for_device_id" + "O=" + "Android Authority"))
                            .setSerialNumber(BigInteger.ONE)
                            .setStartDate(start.getTime())
                            .setEndDate(end.getTime())
                            .build();
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                    generator.initialize(spec);
                    generator.generateKeyPair();
                }
            } catch (Exception e) {
                throw new RuntimeException("Exception in DeviceBinding initKey() : " + e.getMessage(), e);
            }
            String thpAppId = context.getString(2131886659);

            byte[] digest;
            try {
                // The digest covers the app id resource in the platform default charset, giving 32
                // bytes.
                MessageDigest digester = MessageDigest.getInstance("SHA-256");
                digester.update(thpAppId.getBytes());
                digest = digester.digest();
            } catch (Exception e) {
                throw new RuntimeException("Exception in DeviceBinding createDeviceBoundSession() - cannot encrypt : " + e.getMessage(),
                        e);
            }

            KeyStore entryKeyStore;
            try {
                entryKeyStore = KeyStore.getInstance("AndroidKeyStore");
                entryKeyStore.load(null);
            } catch (Exception e) {
                throw new RuntimeException("Exception in DeviceBinding initKey() - cannot get keystore : " + e.getMessage(), e);
            }

            byte[] encryptedDigest;
            try {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) entryKeyStore.getEntry("key_for_device_id", null);
                RSAPublicKey publicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();
                // Raw RSA with no padding turns the 32-byte digest into one block the length of
                // the key modulus, for example 256 bytes for a 2048-bit key.
                Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding", "AndroidOpenSSL");
                // Encrypting needs only the public key.
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                cipherOutputStream.write(digest);
                // Closing the stream runs the cipher's final step; without it the output would be
                // empty.
                cipherOutputStream.close();
                encryptedDigest = outputStream.toByteArray();
                int length = encryptedDigest.length;

                for (int index = 0; index < length; ++index) {
                    String.format("%02x", Byte.valueOf(encryptedDigest[index]));
                }
            } catch (Exception e) {
                throw new RuntimeException("Exception in DeviceBinding encryptString() : " + e.getMessage());
            }

            // KstNfc receives only the encrypted digest, while KstNfc2 also receives a string
            // resource parsed as a base-16 integer.
            if (isTeeEnabled(TaCommand.context)) {
                KstNfc.open(encryptedDigest);
                return;
            }
            KstNfc2.open(encryptedDigest, Integer.parseInt(TaCommand.context.getString(2131886511), 16));
        }
    }

    /**
     * Command 1011 returns every record in one buffer, split into 51-byte records by
     * parseKeyInfos; null on failure.
     */
    public synchronized DigitalKeyInfo[] readKeyInfos() {
        TaCommand cmd = TaCommand.create(1011);
        cmd.execute();
        if (cmd.getStatus() != 0) return null;
        return parseKeyInfos(cmd.getOutput(0));
    }

    /**
     * On a first attempt command 1023 runs, and its failure returns null before anything is
     * recorded. needPersoReport is then set, so a retry skips 1023. Next, 1022 loads mainKeyKat
     * and 1015 yields a token. Command 1024 computes an hmac over a fixed tag, the server URL,
     * suid, token and authKeyKat, and 1025 over suid, token, authKeyKat and that hmac returns the
     * two outputs. A failure after the flag is set returns null and leaves the flag true.
     */
    public synchronized byte[][] generatePersoData(Context context, String serverBaseUrl, byte[] mainKeyKat, byte[] authKeyKat) {
        byte[] hmac;
        boolean needPersoReport = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("teeStorage.needPersoReport", false);
        TaCommand cmd;
        if (!needPersoReport) {
            cmd = TaCommand.create(1023);
            cmd.execute();
            if (cmd.getStatus() != 0) {
                return null;
            }
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("teeStorage.needPersoReport", true);
        editor.apply();

        cmd = TaCommand.create(1022, mainKeyKat);
        cmd.execute();
        if (cmd.getStatus() != 0) {
            return null;
        }

        cmd = TaCommand.create(1015);
        cmd.execute();
        if (cmd.getStatus() != 0) {
            return null;
        }

        byte[] token = cmd.getOutput(0);
        HexStringConverter.hexToString(token);
        // getSuid may create and save a suid here if none exists yet.
        cmd = TaCommand.create(1024,
                ByteUtils.append(new byte[][]{
                        "J1F06p".getBytes(),
                        serverBaseUrl.getBytes(),
                        HexStringConverter.stringToHex(getSuid(context)),
                        token,
                        authKeyKat
                })
        );
        cmd.execute();
        if (cmd.getStatus() != 0) {
            return null;
        }
        hmac = cmd.getOutput(0);

        cmd = TaCommand.create(1025,
                ByteUtils.append(new byte[][]{
                        HexStringConverter.stringToHex(getSuid(context)),
                        token,
                        authKeyKat,
                        hmac
                })
        );
        cmd.execute();
        if (cmd.getStatus() != 0) {
            return null;
        }

        return new byte[][] {
                cmd.getOutput(0),
                cmd.getOutput(1)
        };
    }

    /**
     * Returns nothing, so callers get no result from command 1005 either way.
     */
    public synchronized void sendSessionData(String sessionSignature, byte[] sessionData, byte[] sessionDataSignature) {
        TaCommand cmd = TaCommand.create(1005, sessionSignature, sessionData, sessionDataSignature);
        cmd.execute();
        cmd.getStatus();
    }

    /**
     * The current record's uid comes from readKeyInfo; if that read fails, it returns null and
     * getUid throws NullPointerException.
     */
    public synchronized byte[] transmit(byte[] keyIdentifier) {
        TaCommand cmd = TaCommand.create(1019, readKeyInfo().getUid(), keyIdentifier);
        cmd.execute();
        if (cmd.getStatus() != 0) return null;
        return cmd.getOutput(0);
    }

    /**
     * Command 1009 returns a single 51-byte record.
     */
    public synchronized DigitalKeyInfo readKeyInfo() {
        TaCommand cmd = TaCommand.create(1009);
        cmd.execute();
        if (cmd.getStatus() != 0) return null;
        return parseKeyInfo(cmd.getOutput(0));
    }

    /**
     * Splits the output into 16-byte blocks. For example, a 40-byte output gives three blocks, the
     * last holding 8 data bytes followed by 8 zeros.
     */
    public synchronized byte[][] prepareTransaction(byte[] data) {
        TaCommand cmd = TaCommand.create(1020, this.readKeyInfo().getUid(), data);
        cmd.execute();
        if (cmd.getStatus() != 0) return null;
        return splitBytes(16, cmd.getOutput(0));
    }

    // The last chunk is zero-padded up to chunkSize.
    public static byte[][] splitBytes(int chunkSize, byte[] data) {
        // The chunk count is the ceiling of length over chunkSize, so empty data gives no chunks
        // and chunkSize must be positive. The allocated rows are all replaced by the loop's
        // copies.
        byte[][] chunks = (byte[][]) Array.newInstance(byte.class, new int[]{(int) Math.ceil(((double) data.length) / ((double) chunkSize)), chunkSize});
        int offset = 0;
        for (int index = 0; index < chunks.length; index++) {
            int end = offset + chunkSize;
            chunks[index] = Arrays.copyOfRange(data, offset, end);
            offset = end;
        }
        return chunks;
    }

    /**
     * Command 1004 signs the data in the TA; null on a non-zero status.
     */
    public synchronized byte[] signData(byte[] data) {
        TaCommand cmd = TaCommand.create(1004, data);
        cmd.execute();
        if (cmd.getStatus() != 0) return null;
        return cmd.getOutput(0);
    }

    /**
     * The session is opened first because the uninstall calls go through the backend. When the TEE
     * is enabled KstNfc is uninstalled, and KstNfc2 is uninstalled in every case. hasAuthKey,
     * keyBound and taVersion keep their values.
     */
    public synchronized void resetToDefault(Context context) {

        this.initDeviceKey(context);

        if (isTeeEnabled(TaCommand.context)) {
            KstNfc.swpUninstall();
        }
        KstNfc2.swpUninstall();
        saveActivated(context.getApplicationContext(), false);
        this.state = 1;
        this.inited = false;
        this.statusChecked = false;
        this.teeChoice = 1;
    }

    /**
     * When not enabled, it resets locally and reports TRUE. Otherwise THPAgent installs or
     * updates, and the ActivationKeys listener carries this instance, the context, the app id and
     * the result holder. An IllegalArgumentException is passed to result as the value.
     */
    public void updateTa(Context context, Settable result) {
        if (!isTeeEnabled(context)) {
            resetToDefault(context);
            result.set(Boolean.TRUE);
            return;
        }
        String thpAppId = context.getString(2131886659);
        int tee = PreferenceManager.getDefaultSharedPreferences(context).getInt("teeStorage.teeChoice", 1);
        THPAgent agent = new THPAgent(context.getApplicationContext());
        try {
            String cert = context.getString(2131886164);
            cert = "-----BEGIN CERTIFICATE-----\n" + cert + "\n-----END CERTIFICATE-----";
            agent = agent.setServerCA(cert);
            agent = agent.setServerBaseUrl(context.getString(2131886662));
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        try {
            agent.setServerTimeout(10000);
            ActivationKeys installListener = new ActivationKeys();
            installListener.storage = this;
            installListener.context = context;
            installListener.taId = thpAppId;
            installListener.result = result;
            agent.installOrUpdateTA(thpAppId, installListener, TEEMode.fromInt(tee), false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            result.set(e);
        }
    }

    /**
     * Returns at once, without storing the callback, when already inited or status-checked. An
     * activated app with "tee" 2 installs through THPAgent, and with "tee" 3 completes locally.
     * Every other case, including "tee" 1, queries device info with a TaCommand as the callback.
     */
    public synchronized void initForHce(HmaDKHostApduService hmaDKHostApduService, ResultCallback callback) {
        if (this.isInited() || this.statusChecked) {
            callback.onSuccess();
            return;
        }

        this.callback = callback;
        int teeType = PreferenceManager.getDefaultSharedPreferences(hmaDKHostApduService).getInt("tee", 0);

        if (this.isActivated(hmaDKHostApduService) && teeType == 2) {

            String thpAppId = hmaDKHostApduService.getString(2131886659);
            // The mode resource is parsed as a decimal integer; a non-numeric value throws
            // NumberFormatException.
            int teeMode = Integer.parseInt(hmaDKHostApduService.getString(2131886660));
            THPAgent agent = new THPAgent(hmaDKHostApduService.getApplicationContext());

            try {
                String cert = hmaDKHostApduService.getString(2131886164);
                cert = "-----BEGIN CERTIFICATE-----\n" + cert + "\n-----END CERTIFICATE-----";
                agent = agent.setServerCA(cert);
                agent = agent.setServerBaseUrl(hmaDKHostApduService.getString(2131886662));
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            try {
                agent.setServerTimeout(10000);
                agent.installOrUpdateTA(thpAppId, new InstallCallback(this, 11, hmaDKHostApduService, false), TEEMode.fromInt(teeMode), false);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                callback.onFailure(new CallbackError(e));
            }
            return;
        }

        if (this.isActivated(hmaDKHostApduService) && teeType == 3) {
            registerCertificate(hmaDKHostApduService);
            this.completeInstall(hmaDKHostApduService);
            return;
        }

        THPAgent agent = new THPAgent(hmaDKHostApduService.getApplicationContext());
        agent.getDeviceInfo(new TaCommand(this, 12, hmaDKHostApduService, false));
    }

    /**
     * Repeats installTa's status mapping but leaves inited, teeChoice and taVersion alone, so a
     * later start still runs its own setup. It reports through the callback that initForHce stored
     * beforehand.
     */
    public void completeInstall(HmaDKHostApduService hmaDKHostApduService) {
        this.state = 5;

        this.initDeviceKey(hmaDKHostApduService);

        int status;
        if (isTeeEnabled(TaCommand.context)) {
            status = KstNfc.getStatus();
        } else {
            status = KstNfc2.getStatus();
        }
        if (status == -1) {
            this.state = 5;
        } else if (status == 0) {
            this.state = 2;
        } else if (status == 1) {
            if (PreferenceManager.getDefaultSharedPreferences(hmaDKHostApduService).getBoolean("teeStorage.needPersoReport", false)) {
                this.state = 2;
            } else {
                this.state = 3;
            }
        } else if (status == 2) {
            this.state = 4;
        }
        if (isTeeEnabled(TaCommand.context)) {
            this.hasAuthKey = KstNfc.hasAuthKey();
        } else {
            this.hasAuthKey = KstNfc2.hasAuthKey();
        }
        this.statusChecked = true;
        this.callback.onSuccess();
    }

    /**
     * Returns the stored suid, or builds one from the fixed prefix plus the upper-cased Android
     * id, cut to 32 characters, and saves it. For example, a 16-character prefix plus a
     * 16-character id stays at 32, while a 20-character id gives 36 and loses its last 4. A null
     * Android id throws NullPointerException at toUpperCase.
     */
    public String getOrCreateSuid(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String iSUID = prefs.getString("teeStorage.tee.suid", "");
        if (TextUtils.isEmpty(iSUID)) {
            iSUID = "0600000001000080" + Settings.Secure.getString(context.getContentResolver(), "android_id").toUpperCase(Locale.ROOT);
            if (iSUID.length() > 32) {
                iSUID = iSUID.substring(0, 32);
            }
            saveSuid(context, iSUID, DigitalKeyInfo.getAndroidId(context));
        }

        return iSUID;
    }

}
