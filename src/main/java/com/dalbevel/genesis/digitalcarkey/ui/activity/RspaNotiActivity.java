/*
 * Activity whose lifecycle, clicks, state checks, image download and event handling are all
 * native, with Java holding fields and load order. reqRspaCarImage turns a JsonArray into a
 * List<Boolean>, the result type RspaNotiActivity$1 handles. downloadImage yields a
 * ListenableFuture<Boolean> per url, id and output file. Events arrive through onMessageEvent on
 * the main thread. Commands and status checks go out through sendFobControllingCmd and
 * sendRspaStatusCheck. The three executors let background work hand results back to the UI thread.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.View;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityRspaNotiBinding;
import com.dalbevel.genesis.digitalcarkey.event.EventMessage;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.JsonArray;

import java.io.File;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.UiThreadExecutor;

public class RspaNotiActivity extends BaseActivity {

    private native static Object[] $baselib$Ba48f776b();

    private native static void $baselib$Ea48f776b(Object thiz, Object obj);

    private static native void $baselib$COI();

    /**
     * Static, non-final and uninitialized in Java, so it is null unless native code assigns it.
     */
    private static String TAG;

    /**
     * No initializer, so this starts false for every new instance.
     */
    private boolean isResponsed;

    // engine state
    boolean isTeleEnginRun;

    /**
     * useEntrySignal and isTeleEnginRun are plain booleans that start false. checkUseEntrySignal
     * and checkEngineRun return booleans natively alongside them.
     */
    boolean useEntrySignal;

    ActivityRspaNotiBinding binding;
    String vehicleUid;

    UiThreadExecutor uiThreadExecutor;
    ScheduledExecutorService executorService;
    ListeningExecutorService listeningExecutorService;

    static {
        System.loadLibrary("baselib");
        Loader.l(-373272478);
        // The library is loaded first, so this native class initializer can bind. It runs once per
        // class load, before any instance exists.
        $baselib$COI();
    }

    public RspaNotiActivity() {
        super();
        // instance state is built and applied by the native library
        $baselib$Ea48f776b(this, $baselib$Ba48f776b());
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    private native boolean checkEngineRun();
    private native boolean checkUseEntrySignal();

    /**
     * Takes a JSON array and returns one Boolean per result, matching the List<Boolean> that
     * RspaNotiActivity$1 receives.
     */
    private native List<Boolean> reqRspaCarImage(JsonArray carimageJson);

    private native List lmb$onClicked$0();

    public native void onClicked(View view);

    private native void startRspa();

    private native void lmb$startRspa$1();

    private native void lmb$startRspa$2();

    /**
     * Starts false with each instance. It sits beside the native sendFobControllingCmd.
     */
    private boolean checkSendFobControllingCmd;

    /**
     * Returns a ListenableFuture<Boolean> for a single url, id and target file. Callers attach
     * callbacks or wait on it rather than getting the result directly.
     */
    private native ListenableFuture<Boolean> downloadImage(String url, String id, File outputFile);
    
    public static native Boolean f(RspaNotiActivity rspaNotiActivity, File dir, String id, File outputFile);

    private native Boolean lmb$downloadImage$11(File dir, String id, File outputFile);
    
    public static native void access$000(RspaNotiActivity activity);

    public static native void e(RspaNotiActivity activity);

    public static native void g(RspaNotiActivity activity);

    public static native void h(RspaNotiActivity activity);

    public static native void i(RspaNotiActivity activity);

    public static native void j(RspaNotiActivity activity);

    public static native void k(RspaNotiActivity activity);

    public static native void l(RspaNotiActivity activity);

    public static native void m(RspaNotiActivity activity);

    public static native void n(RspaNotiActivity activity);

    public static native void o(RspaNotiActivity activity);

    public static native List p(RspaNotiActivity activity);

    /**
     * sticky = true makes EventBus deliver the latest sticky EventMessage as soon as this activity
     * registers, as well as later posts. MAIN runs the handler on the Android UI thread, so it may
     * update views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(EventMessage messageEvent);

    private native void lmb$onMessageEvent$4();

    private native void lmb$onMessageEvent$5();

    private native void lmb$onMessageEvent$6();

    private native void lmb$onMessageEvent$7();

    private native void lmb$onMessageEvent$8();

    private native void lmb$onMessageEvent$9();

    private native void lmb$onMessageEvent$10();

    private native void sendFobControllingCmd();

    private native void sendRspaStatusCheck();

    private native void lmb$sendRspaStatusCheck$3();

}
