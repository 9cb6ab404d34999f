package com.welvara.digitalkey.securestorage.tee;

/**
 * Stand-in for the device library "KstNfcClient" behind KstNfc, which can't be had: it serves the
 * library's calls from one DigitalKeyTa, the TEE TA of this device.
 */
final class KstNfcClient {
    static final DigitalKeyTa TA = new DigitalKeyTa("0.16");

    private KstNfcClient() {
    }

    static boolean open(byte[] uid) {
        return TA.open(uid, 0);
    }

    static void invalidateSession() {
        TA.close();
    }

    static boolean isOpened() {
        return TA.isOpened();
    }

    static int getStatus() {
        return TA.status();
    }

    static boolean updateTaVersion() {
        return TA.updateVersion();
    }

    static String getTaVersion() {
        return TA.version();
    }

    static boolean hasAuthKey() {
        return TA.hasAuthKey();
    }

    static void swpUninstall() {
        TA.uninstall();
    }

    static byte[] r(byte[] request) {
        return TA.transact(request);
    }
}
