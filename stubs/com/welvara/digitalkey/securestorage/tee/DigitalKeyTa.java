package com.welvara.digitalkey.securestorage.tee;

import com.welvara.digitalkey.securestorage.utils.ByteUtils;
import com.welvara.digitalkey.securestorage.utils.HexStringConverter;
import com.welvara.digitalkey.securestorage.utils.crypt.HashUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the digital key trusted application (TA) on the device and for the device libraries
 * that reach it ("KstNfcClient" behind KstNfc, "zta" behind KstNfc2), which can't be had: each
 * library is served by one instance, which the test shadows of KstNfc and KstNfc2 call. It keeps
 * its state in memory: the value
 * the first session was opened with (the device), the app auth key, whether the device is bound,
 * the MAC it last gave out, and the key infos of the stored key boxes. Every answer is computed
 * from that state with HMAC-SHA256 and SHA-256.
 *
 * <p>Requests and replies are records of a 4-byte id, a 4-byte length and the data, little-endian.
 * The request holds the command id as record 0 and the arguments as 1, 2, ...; the reply holds
 * the status as record 0 and the outputs as 1, 2, ....
 */
final class DigitalKeyTa {
    /** The TEE TA behind the "KstNfcClient" library. */
    static final DigitalKeyTa KST_NFC_CLIENT = new DigitalKeyTa("0.16");
    /** The ZTA (white-box) TA behind the "zta" library. */
    static final DigitalKeyTa ZTA = new DigitalKeyTa("0.16");

    static final int OK = 0;
    static final int BAD_PARAMETERS = 0xFFFF0006;
    static final int BAD_STATE = 0xFFFF0007;
    static final int ITEM_NOT_FOUND = 0xFFFF0008;
    static final int NOT_SUPPORTED = 0xFFFF000A;
    static final int MAC_INVALID = 0xFFFF3071;
    static final int NO_MATCH_DEVICE = 0x80000101;
    static final int KEY_INFO_SIZE = 51;

    private final String builtVersion;
    private final SecureRandom random = new SecureRandom();
    private String taVersion = "0.0";
    private byte[] deviceValue;
    private boolean opened;
    private byte[] authKey;
    private boolean bound;
    private byte[] challenge;
    private byte[] lastMac;
    private long transactionCounter;
    /** Key infos of the stored keys, in the 51-byte layout, with the secret of each key. */
    private final List<byte[]> keyInfos = new ArrayList<>();
    private final List<byte[]> keySecrets = new ArrayList<>();

    DigitalKeyTa(String builtVersion) {
        this.builtVersion = builtVersion;
    }

    /** The first value opens and binds the session to this device; later values must match it. */
    synchronized boolean open(byte[] value, int protocol) {
        if (value == null || value.length == 0) {
            return false;
        }
        if (deviceValue == null) {
            deviceValue = value.clone();
        }
        opened = Arrays.equals(deviceValue, value);
        return opened;
    }

    synchronized void close() {
        opened = false;
    }

    synchronized boolean isOpened() {
        return opened;
    }

    /** -1 no auth key (or no session), 0 auth key stored, 1 device bound, 2 a key box stored. */
    synchronized int status() {
        if (!opened || authKey == null) {
            return -1;
        }
        if (!keyInfos.isEmpty()) {
            return 2;
        }
        return bound ? 1 : 0;
    }

    synchronized boolean updateVersion() {
        taVersion = builtVersion;
        return true;
    }

    synchronized String version() {
        return taVersion;
    }

    synchronized boolean hasAuthKey() {
        return authKey != null;
    }

    /** Removes the TA with everything it holds. */
    synchronized void uninstall() {
        taVersion = "0.0";
        deviceValue = null;
        opened = false;
        authKey = null;
        bound = false;
        challenge = null;
        lastMac = null;
        keyInfos.clear();
        keySecrets.clear();
    }

    synchronized byte[] transact(byte[] request) {
        Map<Integer, byte[]> in = unpack(request);
        List<byte[]> out = new ArrayList<>();
        int status;
        try {
            status = opened ? run(ByteBuffer.wrap(in.get(0)).order(ByteOrder.LITTLE_ENDIAN).getInt(), in, out) : BAD_STATE;
        } catch (GeneralSecurityException e) {
            status = BAD_STATE;
        }
        LinkedHashMap<Integer, byte[]> reply = new LinkedHashMap<>();
        reply.put(0, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(status).array());
        if (status == OK) {
            for (int i = 0; i < out.size(); i++) reply.put(i + 1, out.get(i));
        }
        return pack(reply);
    }

    private int run(int command, Map<Integer, byte[]> in, List<byte[]> out) throws GeneralSecurityException {
        byte[] a1 = in.get(1);
        byte[] a2 = in.get(2);
        byte[] a3 = in.get(3);
        switch (command) {
            case 1031: // store the app auth key: thp id, key
                if (a2 == null || a2.length == 0) return BAD_PARAMETERS;
                authKey = a2.clone();
                bound = false;
                return OK;
            case 1017: // is the TA personalised, so the app copy of the auth key can go
                return keyInfos.isEmpty() ? ITEM_NOT_FOUND : OK;
            case 1002: // challenge for binding
                if (authKey == null) return BAD_STATE;
                challenge = randomBytes(16);
                out.add(challenge.clone());
                return OK;
            case 1003: // answer: HMAC of the challenge under the auth key
                if (challenge == null) return BAD_STATE;
                byte[] expected = hmac(authKey, challenge);
                challenge = null;
                if (!MessageDigest.isEqual(expected, a1)) return MAC_INVALID;
                bound = true;
                return OK;
            case 1006: // public key, its signature (HMAC of key and challenge), challenge
                if (!bound) return NO_MATCH_DEVICE;
                return MessageDigest.isEqual(hmac(authKey, concat(a1, a3)), a2) ? OK : MAC_INVALID;
            case 1004: // sign data
                if (!bound) return BAD_STATE;
                out.add(hmac(authKey, a1));
                return OK;
            case 1005: // session signature, session data, HMAC of the data
                if (!bound) return BAD_STATE;
                if (a1 == null || a1.length == 0 || !MessageDigest.isEqual(hmac(authKey, a2), a3)) return MAC_INVALID;
                return OK;
            case 1023: // begin personalisation
                if (authKey == null) return BAD_STATE;
                return OK;
            case 1022: // main key known-answer value
                if (a1 == null || a1.length == 0) return BAD_PARAMETERS;
                return OK;
            case 1015: // token for the key box
                if (authKey == null) return BAD_STATE;
                out.add(randomBytes(16));
                return OK;
            case 1024: // MAC under the auth key, remembered for the next key box
                if (authKey == null) return BAD_STATE;
                if (a1 == null || a1.length == 0) return BAD_PARAMETERS;
                lastMac = hmac(authKey, a1);
                out.add(lastMac.clone());
                return OK;
            case 1025: // key box ending in the last MAC given out: store its key
                if (lastMac == null || a1 == null || a1.length <= 32) return BAD_STATE;
                byte[] body = Arrays.copyOfRange(a1, 0, a1.length - 32);
                if (!MessageDigest.isEqual(lastMac, Arrays.copyOfRange(a1, a1.length - 32, a1.length))) return MAC_INVALID;
                lastMac = null;
                byte[] boxId = addKey(body);
                out.add(boxId);
                out.add(hmac(authKey, boxId));
                return OK;
            case 1010: // store a main key
                if (authKey == null) return BAD_STATE;
                if (a1 == null || a1.length == 0) return BAD_PARAMETERS;
                addKey(a1);
                return OK;
            case 1009: // the latest key info
                if (keyInfos.isEmpty()) return ITEM_NOT_FOUND;
                out.add(keyInfos.get(keyInfos.size() - 1).clone());
                return OK;
            case 1011: // all key infos
                out.add(ByteUtils.append(keyInfos.toArray(new byte[0][])));
                return OK;
            case 1019: { // key uid, key identifier: answer under the key's secret
                int index = findKey(a1);
                if (index < 0) return ITEM_NOT_FOUND;
                out.add(hmac(keySecrets.get(index), a2));
                return OK;
            }
            case 1020: { // key uid, data: 32-byte MAC and the 8-byte transaction counter
                int index = findKey(a1);
                if (index < 0) return ITEM_NOT_FOUND;
                byte[] counter = ByteBuffer.allocate(8).putLong(++transactionCounter).array();
                out.add(concat(hmac(keySecrets.get(index), concat(a2, counter)), counter));
                return OK;
            }
            default:
                return NOT_SUPPORTED;
        }
    }

    /**
     * Layout: 0-13 uid (hex of the secret), 13-21 token id, 21-31 owner (hash of the device),
     * 31 index, 32 BLE filter key flag, 33 issued flag, 34 date limit, 35-41 from, 41-47 to,
     * 47-51 permission. Returns the key's id (SHA-256 of the secret).
     */
    private byte[] addKey(byte[] material) throws GeneralSecurityException {
        byte[] secret = HashUtil.sha256(material);
        byte[] info = new byte[KEY_INFO_SIZE];
        byte[] uid = HexStringConverter.hexToString(secret).substring(0, 13).getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(uid, 0, info, 0, 13);
        System.arraycopy(secret, 13, info, 13, 8);
        System.arraycopy(HashUtil.sha256(deviceValue), 0, info, 21, 10);
        info[31] = (byte) keyInfos.size();
        info[33] = 1;
        keyInfos.add(info);
        keySecrets.add(secret);
        return HashUtil.sha256(secret);
    }

    private int findKey(byte[] uid) {
        if (uid == null) return -1;
        for (int i = 0; i < keyInfos.size(); i++) {
            if (Arrays.equals(Arrays.copyOf(uid, 13), Arrays.copyOfRange(keyInfos.get(i), 0, 13))) return i;
        }
        return -1;
    }

    private byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return bytes;
    }

    static byte[] hmac(byte[] key, byte[] data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data == null ? new byte[0] : data);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        return ByteUtils.append(new byte[][]{a, b});
    }

    private static Map<Integer, byte[]> unpack(byte[] data) {
        Map<Integer, byte[]> records = new LinkedHashMap<>();
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.remaining() >= 8) {
            int id = buffer.getInt();
            byte[] value = new byte[buffer.getInt()];
            buffer.get(value);
            records.put(id, value);
        }
        return records;
    }

    private static byte[] pack(Map<Integer, byte[]> records) {
        int size = 0;
        for (byte[] value : records.values()) size += 8 + value.length;
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        for (Map.Entry<Integer, byte[]> record : records.entrySet()) {
            buffer.putInt(record.getKey()).putInt(record.getValue().length).put(record.getValue());
        }
        return buffer.array();
    }
}
