package com.welvara.digitalkey.securestorage.tee;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes KstNfc2's native methods to the "zta" device library stand-in (stubs/.../DigitalKeyTa)
 * and, in place of loading the native library, installs the device's key store that comes with it
 * (DeviceKeyStore). Use with @Config(shadows = ShadowKstNfc2.class).
 */
@Implements(KstNfc2.class)
public class ShadowKstNfc2 {
    @Implementation
    protected static void __staticInitializer__() {
        DeviceKeyStore.install();
    }

    @Implementation
    protected static boolean open(final byte[] uid, int protocol) {
        return DigitalKeyTa.ZTA.open(uid, protocol);
    }

    @Implementation
    protected static void invalidateSession() {
        DigitalKeyTa.ZTA.close();
    }

    @Implementation
    protected static boolean isOpened() {
        return DigitalKeyTa.ZTA.isOpened();
    }

    @Implementation
    protected static int getStatus() {
        return DigitalKeyTa.ZTA.status();
    }

    @Implementation
    protected static boolean updateTaVersion() {
        return DigitalKeyTa.ZTA.updateVersion();
    }

    @Implementation
    protected static String getTaVersion() {
        return DigitalKeyTa.ZTA.version();
    }

    @Implementation
    protected static boolean hasAuthKey() {
        return DigitalKeyTa.ZTA.hasAuthKey();
    }

    @Implementation
    protected static void swpUninstall() {
        DigitalKeyTa.ZTA.uninstall();
    }

    @Implementation
    protected static byte[] r(byte[] inputBytes) {
        return DigitalKeyTa.ZTA.transact(inputBytes);
    }
}
