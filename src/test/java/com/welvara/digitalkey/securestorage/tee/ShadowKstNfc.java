package com.welvara.digitalkey.securestorage.tee;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Routes KstNfc's native methods to the "KstNfcClient" device library stand-in (stubs/.../KstNfcClient) and
 * skips the loading of the native library. Use with @Config(shadows = ShadowKstNfc.class).
 */
@Implements(KstNfc.class)
public class ShadowKstNfc {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean open(final byte[] uid) {
        return KstNfcClient.open(uid);
    }

    @Implementation
    protected static void invalidateSession() {
        KstNfcClient.invalidateSession();
    }

    @Implementation
    protected static boolean isOpened() {
        return KstNfcClient.isOpened();
    }

    @Implementation
    protected static int getStatus() {
        return KstNfcClient.getStatus();
    }

    @Implementation
    protected static boolean updateTaVersion() {
        return KstNfcClient.updateTaVersion();
    }

    @Implementation
    protected static String getTaVersion() {
        return KstNfcClient.getTaVersion();
    }

    @Implementation
    protected static boolean hasAuthKey() {
        return KstNfcClient.hasAuthKey();
    }

    @Implementation
    protected static void swpUninstall() {
        KstNfcClient.swpUninstall();
    }

    @Implementation
    protected static byte[] r(byte[] inputBytes) {
        return KstNfcClient.r(inputBytes);
    }
}
