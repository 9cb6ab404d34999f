package com.welvara.digitalkey.securestorage.tee;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.talnobex.teec4java.TeeDevice;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A context whose resources answer the string ids a test puts in {@link #strings} (e.g. the TA
 * server url) and otherwise the app's own, and which is its own application context. reset()
 * clears the storage singleton, both TA stand-ins and the TEE device.
 */
public class StorageTestContext extends ContextWrapper {
    public final Map<Integer, String> strings = new HashMap<>();
    private final Resources resources;

    public StorageTestContext(Context base) {
        super(base);
        android.provider.Settings.Secure.putString(base.getContentResolver(), "android_id", "0123456789ABCDEF");
        Resources base0 = base.getResources();
        resources = new Resources(base0.getAssets(), base0.getDisplayMetrics(), base0.getConfiguration()) {
            @Override
            public CharSequence getText(int id) {
                String value = strings.get(id);
                return value != null ? value : super.getText(id);
            }

            @Override
            public String getString(int id) {
                return getText(id).toString();
            }
        };
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }

    public static void reset() throws ReflectiveOperationException {
        TeeSecureStorage.instance = null;
        DigitalKeyTa.ZTA.uninstall();
        DigitalKeyTa.KST_NFC_CLIENT.uninstall();
        TeeDevice.reset();
        // the agent's record of the TEE client it loaded, which a new device no longer has
        Method clear = Class.forName("com.talnobex.components.thpagent.agent.LifecycleOperationTask")
                .getDeclaredMethod("clearInitializedTEE");
        clear.setAccessible(true);
        clear.invoke(null);
    }
}
