/*
 * Declares an activity in which every method except its two constructors is native. The Java side
 * only loads the baselib library, passes a class-specific constant to Loader.l, and holds executor
 * fields and a view binding that the native code can use.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.os.Bundle;
import android.view.View;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.DialogDigitalKeyPauseBinding;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class DigitalKeyPauseDialog extends BaseActivity {
    private ListeningExecutorService listeningExecutorService;
    private ScheduledExecutorService executorService;
    private UiThreadExecutor uiThreadExecutor;
    DialogDigitalKeyPauseBinding binding;

    static {
        // The library has to be loaded before any native method here is called, or that call fails
        // with UnsatisfiedLinkError. Doing it in the static block ties the load to class
        // initialization.
        System.loadLibrary("baselib");
        Loader.l(-1188693942);
    }

    // Native state is taken before the superclass constructor runs and applied after it.
    public DigitalKeyPauseDialog() {
        this($baselib$Bf54f2740());
    }

    private DigitalKeyPauseDialog(Object[] fields) {
        super();
        $baselib$Ef54f2740(this, fields);
    }

    private static native Object[] $baselib$Bf54f2740();

    private static native void $baselib$Ef54f2740(Object instance, Object fields);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native void lmb$onButtonClick$0();

    public static native void e(DigitalKeyPauseDialog instance);

    public native void onButtonClick(View view);

    @Override
    public native void onDestroy();
}
