/*
 * Declares an activity in which every method except its constructors is native: lifecycle
 * callbacks, a click handler, progress display, activity-result handling, and private and static
 * helpers. Java loads baselib, passes a constant to Loader.l, runs $baselib$COI, and keeps
 * executor, UI-thread executor and VehicleInfo fields for the native code.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class DigitalKeyResetDialog extends BaseActivity {
    /**
     * It has no Java initializer, so it stays null unless native code assigns it.
     */
    private static String TAG;
    private ListeningExecutorService listeningExecutorService;
    private ScheduledExecutorService executorService;
    private UiThreadExecutor uiThreadExecutor;
    private VehicleInfo vehicleInfo;

    static {
        System.loadLibrary("baselib");
        Loader.l(-2039639038);
        // Runs as the last step of class initialization, after the library load and the Loader.l
        // call, so its native implementation can already be linked.
        $baselib$COI();
    }

    // Native state is taken before the superclass constructor runs and applied after it.
    public DigitalKeyResetDialog() {
        this($baselib$Ba1268359());
    }

    private DigitalKeyResetDialog(Object[] fields) {
        super();
        $baselib$Ea1268359(this, fields);
    }

    private static native Object[] $baselib$Ba1268359();

    private static native void $baselib$Ea1268359(Object instance, Object fields);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    public native void onClick(View view);

    private native void reqAllDeletePhoneKey_Auth();

    private native void reqAllDeletePhoneKey(String resetVin, VehicleInfo vehicleInfo);

    public native void showProgress(boolean isShow);

    private native Boolean lmb$onSuccAllDeletePhoneKey$0();

    private native void lmb$onSuccAllDeletePhoneKey$1();

    private native void lmb$onSuccAllDeletePhoneKey$2();

    private native void onFailAllDeletePhoneKey();

    private native void onSuccAllDeletePhoneKey();

    /**
     * The static methods e through i each take the dialog explicitly, so any code holding a
     * reference can invoke them. e returns a boxed Boolean, which may be null.
     */
    public static native Boolean e(DigitalKeyResetDialog instance);

    public static native void f(DigitalKeyResetDialog instance);

    public static native void g(DigitalKeyResetDialog instance);

    private native void bleDisconnect(Activity activity);

    public static native void h(DigitalKeyResetDialog instance);

    public static native void i(DigitalKeyResetDialog instance);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onDestroy();

    private static native void $baselib$COI();
}
