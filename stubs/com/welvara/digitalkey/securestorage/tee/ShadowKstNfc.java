package com.welvara.digitalkey.securestorage.tee;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes KstNfc's native methods to the "KstNfcClient" device library stand-in
 * (stubs/.../DigitalKeyTa) and, in place of loading the native library, installs the device's key
 * store that comes with it (DeviceKeyStore). Use with @Config(shadows = ShadowKstNfc.class).
 */
@Implements(KstNfc.class)
public class ShadowKstNfc {
    @Implementation
    protected static void __staticInitializer__() {
        DeviceKeyStore.install();
    }

    @Implementation
    protected static boolean open(final byte[] uid) {
        return DigitalKeyTa.KST_NFC_CLIENT.open(uid, 0);
    }

    @Implementation
    protected static void invalidateSession() {
        DigitalKeyTa.KST_NFC_CLIENT.close();
    }

    @Implementation
    protected static boolean isOpened() {
        return DigitalKeyTa.KST_NFC_CLIENT.isOpened();
    }

    @Implementation
    protected static int getStatus() {
        return DigitalKeyTa.KST_NFC_CLIENT.status();
    }

    @Implementation
    protected static boolean updateTaVersion() {
        return DigitalKeyTa.KST_NFC_CLIENT.updateVersion();
    }

    @Implementation
    protected static String getTaVersion() {
        return DigitalKeyTa.KST_NFC_CLIENT.version();
    }

    @Implementation
    protected static boolean hasAuthKey() {
        return DigitalKeyTa.KST_NFC_CLIENT.hasAuthKey();
    }

    @Implementation
    protected static void swpUninstall() {
        DigitalKeyTa.KST_NFC_CLIENT.uninstall();
    }

    @Implementation
    protected static byte[] r(byte[] inputBytes) {
        return DigitalKeyTa.KST_NFC_CLIENT.transact(inputBytes);
    }
}
