/*
 * Robolectric tests of TeeSecureStorage, with the NFC and TEE client classes replaced by shadows.
 * Before each test the singleton, TAs and TEE device are reset, a new StorageTestContext is built,
 * and the stored auth key is removed. Async operations answer through one shared ResultCallback,
 * or a Settable subclass, that writes into outcome; await pumps the main looper until a value
 * appears. Without activation, start installs the TA locally; activateTee routes install, update
 * and uninstall through the agent against a TamServer. The tests also cover auth key storage,
 * device binding, challenges and signing, SUID derivation, key boxes, personalisation, HCE
 * start-up and parsing of 51-byte key-info records.
 */
package com.welvara.digitalkey.securestorage.tee;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.dalbevel.genesis.digitalcarkey.R;
import com.dalbevel.genesis.digitalcarkey.nfc.HmaDKHostApduService;
import com.talnobex.tam.TamServer;
import com.talnobex.teec4java.ShadowTeec;
import com.welvara.digitalkey.securestorage.utils.ByteUtils;
import com.welvara.digitalkey.securestorage.utils.EncSharedPreferences;
import com.welvara.digitalkey.securestorage.utils.HMAC;
import com.welvara.digitalkey.securestorage.utils.Settable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import errors.CallbackError;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowKstNfc.class, ShadowKstNfc2.class, ShadowTeec.class})
public class TeeSecureStorageTest {
    // Shared HMAC key; tests recompute HMAC-SHA256 with it to predict what the storage returns.
    private static final byte[] AUTH_KEY = {1, 2, 3, 4, 5, 6, 7, 8};

    private StorageTestContext context;
    private SharedPreferences prefs;
    private TeeSecureStorage storage;
    // One slot that both callbacks write into. await reads and clears it; a test that checks
    // outcome[0] directly after a synchronous answer nulls it first.
    private final String[] outcome = new String[1];
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onFailure(CallbackError errorInfo) {
            outcome[0] = "failure: " + errorInfo.getMessage();
        }

        @Override
        public void onSuccess() {
            outcome[0] = "success";
        }
    };

    @Before
    public void setUp() throws Exception {
        // Reset comes before the context is built, so no singleton, installed TA or TEE device
        // carries over from an earlier test.
        StorageTestContext.reset();
        context = new StorageTestContext(RuntimeEnvironment.getApplication());
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Removing the encrypted auth key lets each test start with hasAppAuthKey false.
        EncSharedPreferences.getInstance(context).remove("teeStorage.appAuthKey");
        storage = TeeSecureStorage.getInstance();
    }

    /** Runs the main looper until the callback has answered, and takes its answer. */
    private String await() throws InterruptedException {
        // Waits at most 1000 rounds of 10 ms, about ten seconds, and returns null if nothing
        // answers. Each round idles the main looper so posted callbacks run.
        for (int i = 0; i < 1000 && outcome[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String answer = outcome[0];
        // Clearing the slot makes the next await wait for a new answer instead of reusing this
        // one.
        outcome[0] = null;
        return answer;
    }

    private void start() throws InterruptedException {
        storage.start(context, callback);
        assertEquals("success", await());
    }

    /** A device whose TA is activated in the TEE, installed through the agent from this TAM. */
    private void activateTee(TamServer tam) {
        // The context's resources return this id from strings, so the agent talks to this TAM.
        context.strings.put(R.string.thp_server_url, tam.getBaseUrl());
        // These stored values mark the TEE as activated, so start takes the agent path. Without
        // them, start installs locally and leaves "tee" at 3.
        prefs.edit().putInt("tee", 2).putBoolean("teeStorage.isActivated_DK", true).commit();
    }

    private void startAndBind() throws Exception {
        start();
        // The order matters: bindDevice throws CallbackError while no auth key is stored.
        assertTrue(storage.storeAuthKey(context, "thp", AUTH_KEY));
        storage.bindDevice(context);
    }

    private byte[][] storeBox(byte[] body) {
        // A box is the body followed by wrapKey(body). storeKeyBox accepts it only when that
        // trailing MAC matches.
        return storage.storeKeyBox(ByteUtils.append(new byte[][]{body, storage.wrapKey(body)}));
    }

    @Test
    public void startAsksTheDeviceIdThenInstallsTheTaLocally() throws Exception {
        start();
        assertTrue(storage.isInited());
        assertTrue(storage.isActivated(context));
        assertEquals(5, storage.getState());
        assertEquals(3, prefs.getInt("tee", 0));
        assertEquals("0.16", storage.getTaVersion(context));
        // The SUID is a fixed prefix followed by the android_id that StorageTestContext writes.
        assertEquals("0600000001000080" + "0123456789ABCDEF", storage.getSuid(context));
        String deviceId = prefs.getString("teeStorage.tee.savedSuid", "");
        // The 64-character device id is written under both the savedSuid and DeviceId keys.
        assertEquals(64, deviceId.length());
        assertEquals(deviceId, prefs.getString("teeStorage.tee.DeviceId", ""));
        // Once inited, start answers before returning, so outcome is read directly without await.
        storage.start(context, callback);
        assertEquals("success", outcome[0]);
    }

    @Test
    public void anActivatedTeeInstallsUpdatesAndUninstallsTheTaThroughTheAgent() throws Exception {
        try (TamServer tam = new TamServer()) {
            activateTee(tam);
            storage.uninstall(context, callback);
            // With no TA installed yet, uninstall must report failure through the callback.
            assertTrue("nothing installed yet", await().startsWith("failure"));
            start();
            assertTrue(storage.isInited());
            assertEquals("0.16", storage.getTaVersion(context));

            // With the cached version removed, updateTa must bring back a readable version of
            // 0.16.
            prefs.edit().remove("teeStorage.taVersion").commit();
            // Copies each set into outcome, so await can wait for updateTa just as it waits for a
            // ResultCallback.
            Settable<Object> result = new Settable<Object>() {
                @Override
                public void set(Object value) {
                    super.set(value);
                    outcome[0] = "set " + value;
                }
            };
            storage.updateTa(context, result);
            assertEquals("set true", await());
            assertEquals("0.16", storage.getTaVersion(context));

            storage.uninstall(context, callback);
            assertEquals("success", await());
            assertFalse(storage.isInited());
        }
    }

    @Test
    public void installNeedsInitAndRefusesASecondInstall() throws Exception {
        try {
            // Before start, install throws CallbackError synchronously instead of answering
            // through the callback.
            storage.install(context, callback);
            fail();
        } catch (CallbackError e) {
            assertEquals("not inited", e.getMessage());
        }
        start();
        try {
            storage.install(context, callback);
            fail();
        } catch (CallbackError expected) {
        }
    }

    @Test
    public void storeAuthKeyKeepsTheKeyEncryptedAndMovesState5To2() throws Exception {
        start();
        assertFalse(storage.hasAppAuthKey(context));
        assertTrue(storage.storeAuthKey(context, "thp", AUTH_KEY));
        assertEquals(2, storage.getState());
        assertArrayEquals(AUTH_KEY, TeeSecureStorage.getAppAuthKey(context));
        // An empty key is refused with false instead of an exception.
        assertFalse(storage.storeAuthKey(context, "thp", new byte[0]));
    }

    @Test
    public void bindDeviceAnswersTheChallengeSoChallengesVerify() throws Exception {
        start();
        try {
            storage.bindDevice(context);
            fail("no auth key yet");
        } catch (CallbackError expected) {
        }
        byte[] publicKey = {9, 9, 9};
        byte[] challenge = {7, 7};
        // The expected response is HMAC-SHA256 under the auth key over publicKey followed by
        // challenge.
        byte[] signed = HMAC.hmac_sha256(AUTH_KEY, ByteUtils.append(new byte[][]{publicKey, challenge}));
        assertTrue(storage.storeAuthKey(context, "thp", AUTH_KEY));
        try {
            // Before bindDevice, verification throws "no match device Id" even with a stored key.
            storage.verifyChallenge(publicKey, signed, challenge);
            fail("device not bound yet");
        } catch (CallbackError e) {
            assertEquals("no match device Id", e.getMessage());
        }
        storage.bindDevice(context);
        assertTrue(storage.isKeyBound());
        assertTrue(storage.verifyChallenge(publicKey, signed, challenge));
        // The same signature with another challenge must not verify.
        assertFalse(storage.verifyChallenge(publicKey, signed, new byte[]{8}));
    }

    @Test
    public void signDataAndSessionDataUseTheAuthKey() throws Exception {
        start();
        storage.initDeviceKey(context);
        assertTrue(storage.storeAuthKey(context, "thp", AUTH_KEY));
        // signData returns null until the device is bound. After binding, it returns HMAC-SHA256
        // of the data under the auth key.
        assertNull("unbound device", storage.signData(new byte[]{1}));
        storage.bindDevice(context);
        assertArrayEquals(HMAC.hmac_sha256(AUTH_KEY, new byte[]{1}), storage.signData(new byte[]{1}));
        // Passes if no exception is thrown when the signature matches the data.
        storage.sendSessionData("sig", new byte[]{4}, HMAC.hmac_sha256(AUTH_KEY, new byte[]{4}));
    }

    @Test
    public void suidComesFromTheStoredValueTheSwpValueOrTheAndroidId() {
        // With teeChoice 3, the SWP value is upper-cased ("abc1" to "ABC1") and cached under
        // teeStorage.tee.suid.
        storage.teeChoice = 3;
        prefs.edit().putString("iSUID_SWP_DK", "abc1").commit();
        assertEquals("ABC1", storage.getSuid(context));
        assertEquals("ABC1", prefs.getString("teeStorage.tee.suid", ""));
        prefs.edit().remove("teeStorage.tee.suid").commit();
        // With teeChoice 1 and no cached SUID, getSuid gives "". getOrCreateSuid instead builds
        // the prefix plus android_id form.
        storage.teeChoice = 1;
        assertEquals("", storage.getSuid(context));
        assertEquals("06000000010000800123456789ABCDEF", storage.getOrCreateSuid(context));
        // A null SUID is saved as "", and the device id "ab" is stored as the hex of its bytes, 61
        // 62.
        storage.saveSuid(context, null, "ab");
        assertEquals("", prefs.getString("teeStorage.tee.suid", "x"));
        assertEquals("6162", prefs.getString("teeStorage.tee.DeviceId", ""));
    }

    @Test
    public void aKeyBoxIsStoredOnlyWithTheMacTheTaGaveOut() throws Exception {
        startAndBind();
        byte[] body = "vehicle key".getBytes();
        // A MAC of 32 zero bytes is refused: storeKeyBox returns null and the key list stays
        // empty.
        assertNull(storage.storeKeyBox(ByteUtils.append(new byte[][]{body, new byte[32]})));
        assertEquals(0, storage.readKeyInfos().length);
        assertNull(storage.readKeyInfo());
        byte[][] box = storeBox(body);
        assertEquals(2, box.length);
        // The returned pair is the stored box and its HMAC-SHA256 under the auth key.
        assertArrayEquals(HMAC.hmac_sha256(AUTH_KEY, box[0]), box[1]);
        DigitalKeyInfo[] infos = storage.readKeyInfos();
        assertEquals(1, infos.length);
        assertEquals(infos[0].getUid(), storage.readKeyInfo().getUid());
        assertTrue(infos[0].isIssued());
    }

    @Test
    public void transmitAndPrepareTransactionUseTheStoredKey() throws Exception {
        startAndBind();
        storeBox("vehicle key".getBytes());
        byte[] first = storage.transmit(new byte[]{1});
        // The output has 32 bytes and depends only on the input, so the same input repeats it and
        // a different input changes it.
        assertEquals(32, first.length);
        assertArrayEquals(first, storage.transmit(new byte[]{1}));
        assertFalse(Arrays.equals(first, storage.transmit(new byte[]{2})));
        byte[][] chunks = storage.prepareTransaction(new byte[]{5});
        assertEquals(3, chunks.length);
        // Bytes 8 to 15 of the third chunk must be all zero.
        assertArrayEquals(new byte[8], Arrays.copyOfRange(chunks[2], 8, 16));
    }

    @Test
    public void generatePersoDataRunsThePersoStepsAndStoresTheKeyBox() throws Exception {
        startAndBind();
        byte[][] perso = storage.generatePersoData(context, "http://127.0.0.1/", new byte[]{1}, new byte[]{2});
        assertNotNull(perso);
        assertEquals(2, perso.length);
        // Personalisation sets the report flag, stores one key box and clears needsPerso.
        assertTrue(prefs.getBoolean("teeStorage.needPersoReport", false));
        assertEquals(1, storage.readKeyInfos().length);
        assertFalse(storage.needsPerso(context));
    }

    @Test
    public void resetAndUninstallWipeTheTaAndTheActivation() throws Exception {
        start();
        assertTrue(storage.storeAuthKey(context, "thp", AUTH_KEY));
        // Uninstall here answers synchronously, so the slot is cleared and then read directly.
        outcome[0] = null;
        storage.uninstall(context, callback);
        assertEquals("success", outcome[0]);
        assertFalse(storage.isActivated(context));
        assertEquals(1, storage.getState());
        // Uninstall also removes the auth key from KstNfc2.
        assertFalse(KstNfc2.hasAuthKey());

        Settable<Object> result = new Settable<>();
        storage.updateTa(context, result);
        // After uninstall, updateTa sets TRUE before returning, so result.get() can be read at
        // once.
        assertEquals(Boolean.TRUE, result.get());
    }

    @Test
    public void initForHceCompletesAnActivatedZtaInstall() throws Exception {
        start();
        assertTrue(storage.storeAuthKey(context, "thp", AUTH_KEY));
        // Dropping the singleton makes getInstance build a new storage that has only the persisted
        // preferences to go on.
        TeeSecureStorage.instance = null;
        TeeSecureStorage hce = TeeSecureStorage.getInstance();
        TestService service = new TestService(context);
        hce.initForHce(service, callback);
        assertTrue(hce.statusChecked);
        assertEquals(2, hce.getState());
        assertTrue(hce.hasAuthKey);
        outcome[0] = null;
        // A second initForHce on the same instance answers success at once.
        hce.initForHce(service, callback);
        assertEquals("success", outcome[0]);
    }

    @Test
    public void initForHceInstallsThroughTheAgentOrAfterTheDeviceQuery() throws Exception {
        TestService service = new TestService(context);
        try (TamServer tam = new TamServer()) {
            activateTee(tam);
            assertTrue(storage.storeAuthKey(context, "thp", AUTH_KEY));
            TeeSecureStorage.instance = null;
            TeeSecureStorage hce = TeeSecureStorage.getInstance();
            hce.initForHce(service, callback);
            assertEquals("success", await());
            assertTrue(hce.statusChecked);
            assertEquals(2, hce.getState());
        }

        // Second part: with everything reset and preferences cleared, initForHce must run the
        // device query and local install, leaving a 64-character saved SUID.
        StorageTestContext.reset();
        prefs.edit().clear().commit();
        TeeSecureStorage fresh = TeeSecureStorage.getInstance();
        fresh.initForHce(service, callback);
        assertEquals("success", await());
        assertEquals(64, prefs.getString("teeStorage.tee.savedSuid", "").length());
        assertTrue(fresh.isInited());
        assertTrue(fresh.isActivated(context));
    }

    @Test
    public void keyInfosAreSplitInto51ByteRecords() {
        assertEquals(0, TeeSecureStorage.parseKeyInfos(new byte[0]).length);
        assertNull("the error path of a short record", TeeSecureStorage.parseKeyInfo(new byte[0]));
        // 60 bytes split into 51-byte rows gives 2 rows, and the 9-byte remainder still comes back
        // as a full 51-byte row.
        byte[][] rows = TeeSecureStorage.splitBytes(51, new byte[60]);
        assertEquals(2, rows.length);
        assertEquals(51, rows[1].length);
        byte[] record = new byte[51];
        // Layout traced: byte 0 opens the UID, and the 8 bytes from offset 13 give the
        // 16-hex-digit token id. Byte 31 holds the index and byte 33 the issued flag; the BLE
        // filter key flag stays false while its byte is zero.
        record[0] = 'K';
        record[13] = (byte) 0xAB;
        record[31] = 3;
        record[33] = 1;
        DigitalKeyInfo info = TeeSecureStorage.parseKeyInfos(record)[0];
        assertEquals('K', info.getUid().charAt(0));
        assertEquals("AB00000000000000", info.getTokenId());
        assertEquals(3, info.getIndex());
        assertTrue(info.isIssued());
        assertFalse(info.isHasBleFilterKey());
    }

    /** The HCE service on the test context. */
    static final class TestService extends HmaDKHostApduService {
        TestService(StorageTestContext context) {
            // Attaching the test context gives the service a base context without the Android
            // framework creating the service.
            attachBaseContext(context);
        }
    }
}
