package com.welvara.digitalkey.securestorage.tee;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes KstNfc2's native methods to the "zta" device library stand-in (stubs/.../Zta) and
 * skips the loading of the native library. Use with @Config(shadows = ShadowKstNfc2.class).
 */
@Implements(KstNfc2.class)
public class ShadowKstNfc2 {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean open(final byte[] uid, int protocol) {
        return Zta.open(uid, protocol);
    }

    @Implementation
    protected static void invalidateSession() {
        Zta.invalidateSession();
    }

    @Implementation
    protected static boolean isOpened() {
        return Zta.isOpened();
    }

    @Implementation
    protected static int getStatus() {
        return Zta.getStatus();
    }

    @Implementation
    protected static boolean updateTaVersion() {
        return Zta.updateTaVersion();
    }

    @Implementation
    protected static String getTaVersion() {
        return Zta.getTaVersion();
    }

    @Implementation
    protected static boolean hasAuthKey() {
        return Zta.hasAuthKey();
    }

    @Implementation
    protected static void swpUninstall() {
        Zta.swpUninstall();
    }

    @Implementation
    protected static byte[] r(byte[] inputBytes) {
        return Zta.r(inputBytes);
    }
}
