/*
 * Key registration screen holding a vin and a uid, a data storage, a registering flag, Guava
 * listening and scheduled executors, a UI-thread executor, a protocol helper, and a Timer with its
 * TimerTask. The classes $1 to $5 keep this activity, directly or through $4, and supply a
 * Callable<Boolean>, Runnables, a TimerTask, a key-controller callback and a JsonObject future
 * callback. All behaviour, from onCreate to pairing, popups and EventBus handling, is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityDkRegisterBinding;
import com.dalbevel.genesis.digitalcarkey.event.EventMessage;
import com.dalbevel.genesis.digitalcarkey.storage.HmaDKDataStorage;
import com.dalbevel.genesis.digitalcarkey.utils.VehicleProtocolHelper;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.JsonObject;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.UiThreadExecutor;

public class DkRegisterActivity extends BaseActivity {

    String vin, uid;
    HmaDKDataStorage dataStorage;

    private String TAG;
    ActivityDkRegisterBinding binding;
    /**
     * Starts as false, the Java default.
     */
    boolean isRegistering;
    ListeningExecutorService listeningExecutorService;
    ScheduledExecutorService executorService;
    UiThreadExecutor uiThreadExecutor;
    VehicleProtocolHelper helper;
    Context context;

    /**
     * java.util.Timer runs its tasks on a single background thread. A cancelled Timer, or a
     * TimerTask that was already scheduled, cannot be scheduled again, so reuse needs new
     * instances.
     */
    Timer timer;
    TimerTask task;

    static {
        System.loadLibrary("baselib");
        Loader.l(-2124711465);
    }

    private static native Object[] $baselib$Bae278d2d();
    private static native void $baselib$Eae278d2d(Object thiz, Object state);
    /**
     * The Object[] from $baselib$Bae278d2d is built first and then passed, with this instance, to
     * $baselib$Eae278d2d.
     */
    public DkRegisterActivity() {
        $baselib$Eae278d2d(this, $baselib$Bae278d2d());
    }
    public static native boolean access$000(DkRegisterActivity that);
    public static native void access$100(DkRegisterActivity that, String first, String second);
    public static native void access$200(DkRegisterActivity that);
    public static native void e(DkRegisterActivity that);
    public static native void f(DkRegisterActivity that);
    public static native void g(DkRegisterActivity that);
    public static native JsonObject h(DkRegisterActivity that, String token, String response);
    public static native void i(DkRegisterActivity that);
    public static native void j(DkRegisterActivity that);
    public static native void k(DkRegisterActivity that, DialogInterface dialogInterface);


    public native void setUIKeyRegisterSuccess();

    private native boolean checkNfcEnabled();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onBackPressed();

    @Override
    public native void onDestroy();

    private native void lmb$onCreate$0();

    private native void lmb$onCreate$1();

    native public void onBackClicked(View v);
    native public void onButtonClicked(View v);



    private native boolean syncDigitalKey();

    private native void showFinishPop();

    private native void reqKeyPairing(String userId, String vin);

    private native void resultOkFinish();

    private native JsonObject lmb$reqKeyPairing$6(String userId, String vin);

    private native void processVerifyCarInfo(@NonNull JsonObject response);

    /**
     * EventBus delivers these events on the main thread. As a sticky subscriber, it also receives
     * the last posted sticky event of this type when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(EventMessage event);

    private native void setUIKeyRegistering();

    private native void lmb$showFinishPop$4();

    private native void lmb$setUIKeyRegistering$5();

    private native void showErrorMessage();

    public native void showTimeoutPopup();

    private native void lmb$showTimeoutPopup$2(DialogInterface dialogInterface);

    private native void lmb$showTimeoutPopup$3();


}
