package com.welvara.digitalkey.securestorage.tee;

/**
 * Stand-in for the device library "zta" behind KstNfc2, which can't be had: it serves the
 * library's calls from one DigitalKeyTa, the ZTA (white-box) TA of this device.
 */
final class Zta {
    static final DigitalKeyTa TA = new DigitalKeyTa("0.16");

    private Zta() {
    }

    static boolean open(byte[] uid, int protocol) {
        return TA.open(uid, protocol);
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
