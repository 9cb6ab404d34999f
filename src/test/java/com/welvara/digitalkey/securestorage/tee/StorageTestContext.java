package com.welvara.digitalkey.securestorage.tee;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/**
 * A context whose resources answer the string ids TeeSecureStorage reads (until the build wires
 * them), and which is its own application context. reset() clears the storage singleton and both
 * TA stand-ins.
 */
public class StorageTestContext extends ContextWrapper {
    public static final String TEST_CA = "MIIBkjCCATegAwIBAgIUJ8ttcBgKoIVy1ccOxfIjDVQ7FfgwCgYIKoZIzj0EAwIwHjEcMBoGA1UEAwwTRGlnaXRhbCBLZXkgVGVzdCBDQTAeFw0yNjEyMTcxMTEyMTNaFw0zNjEyMTQxMTEyMTNaMB4xHDAaBgNVBAMME0RpZ2l0YWwgS2V5IFRlc3QgQ0EwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQ21KkTqrQDBofydj0qt5DtQ/6pLf2khcwt8ZCyRlJl8idS4vf9V34eRikZGcKV+T5mY1S2E0uMeYJpqz5EA6LFo1MwUTAdBgNVHQ4EFgQUvMfGZIkQjhYYB3IzhGZKJ+1fva0wHwYDVR0jBBgwFoAUvMfGZIkQjhYYB3IzhGZKJ+1fva0wDwYDVR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNJADBGAiEA1gwKASM98JPZ7tNjLsb538uKmILlfu2EJ+4J1P1ewQwCIQCWu07mGBsZCC7y36cHidSCXrk0DgcFDgA+H9QRMjreng==";

    public final Map<Integer, String> strings = new HashMap<>();
    private final Resources resources;

    public StorageTestContext(Context base) {
        super(base);
        strings.put(2131886511, "1");                                // KstNfc2 protocol (hex)
        strings.put(2131886659, "07000000000000000000000000000001"); // TA id
        strings.put(2131886660, "2");                                // TEE mode
        strings.put(2131886661, "DK");                               // activation key
        strings.put(2131886662, "http://127.0.0.1:9/");              // TA server
        strings.put(2131886748, "http://127.0.0.1:9/activation");    // activation server
        strings.put(2131886164, TEST_CA);                            // server CA (base64 body)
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

    public static void reset() {
        TeeSecureStorage.instance = null;
        Zta.TA.uninstall();
        KstNfcClient.TA.uninstall();
        DeviceKeyStore.install();
    }
}
