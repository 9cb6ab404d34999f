/*
 * Screen that shows app version information. Its lifecycle, back and update handlers, the version
 * request and the version comparison are all native. It keeps three executors, a scheduled one, a
 * Guava listening one and a UI-thread one, and VersionInfoActivity$1 gets the JsonObject result of
 * a request along with the view binding. The class initializer loads baselib, then calls Loader.l
 * and $baselib$COI, and the constructor wraps super() with the native builder and applier.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityVersionInfoBinding;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.JsonObject;

import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class VersionInfoActivity extends BaseActivity {
    private static String TAG;
    /**
     * Static, so every instance of this activity shares one value.
     */
    private static String appVersion;

    private ScheduledExecutorService executorService;
    private ListeningExecutorService listeningExecutorService;
    private UiThreadExecutor uiThreadExecutor;

    private static native void $baselib$COI();

    static {
        // Loading comes first, so Loader.l, COI and the native constructor calls can resolve.
        System.loadLibrary("baselib");
        Loader.l(-840376524);

        // init
        $baselib$COI();
    }

    private static native Object[] $baselib$B2456f073();

    private static native void $baselib$E2456f073(Object target, Object state);

    public VersionInfoActivity() {
        this($baselib$B2456f073());
    }

    private VersionInfoActivity(Object[] state) {
        super();
        $baselib$E2456f073(this, state);
    }

    /**
     * Static String accessor that takes no activity.
     */
    public static native String access$000();

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    /**
     * Public and taking a View, so it can act as a click handler.
     */
    public native void onBackClicked(View v);

    private native void reqVersion(ActivityVersionInfoBinding binding);

    /**
     * Static comparison of two version strings that returns an int.
     */
    private static native int versionCompare(String cuStr, String newStr);

    public native void onUpdate(View v);

    private native void lmb$onUpdate$0();

    /**
     * Static helpers that take the activity explicitly; f returns a JsonObject, the same type as
     * lmb$reqVersion$1.
     */
    public static native void e(VersionInfoActivity activity);

    private native JsonObject lmb$reqVersion$1();

    public static native JsonObject f(VersionInfoActivity activity);

    /**
     * Static and Context-based, so market and update checks for a package name need no instance of
     * this activity.
     */
    public static native void goMarket(Context context, String packageName);

    public static native boolean hasUpdate(Context context, String packageName);

    @Override
    public native void onDestroy();
}
