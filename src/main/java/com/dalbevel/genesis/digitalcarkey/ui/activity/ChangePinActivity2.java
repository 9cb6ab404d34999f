/*
 * PIN-entry activity extending BaseActivity that has the same keypad fields as ChangePinActivity1
 * plus currentPin and three executors. changePin takes a PIN String, and the lmb$changePin$
 * helpers take a String and return a String, take nothing, or take a ListenableFuture. Input
 * handling, image selection and key backgrounds are native, as in ChangePinActivity1.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityPinAuthBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class ChangePinActivity2 extends BaseActivity {
    static {
        System.loadLibrary("baselib");
        Loader.l(650946829);
    }
    String currentPin;
    ActivityPinAuthBinding binding;
    List<Integer> shuffledPad;
    UiThreadExecutor uiThreadExecutor;
    /**
     * Its submit returns a Guava ListenableFuture, and listeners added to that future run on the
     * Executor passed to addListener.
     */
    ListeningExecutorService listeningExecutorService;
    /**
     * Executor services keep their worker threads until shutdown is called, so each one this
     * activity creates needs shutting down when it ends.
     */
    ScheduledExecutorService executorService;
    private int MAX_PIN_SIZE;
    private String VALUE_KEYPAD_DELETE;
    private static native Object[] $baselib$B183001f2();
    private static native void $baselib$E183001f2(Object self, Object args);
    public ChangePinActivity2() {
        // The argument array is built before BaseActivity's constructor runs, so the native
        // builder cannot use this.
        this($baselib$B183001f2());
    }

    private ChangePinActivity2(Object[] args) {
        super();
        $baselib$E183001f2(this, args);
    }
    @Override
    public native void onBackPressed();
    @Override
    public native void onCreate(Bundle savedInstanceState);
    @Override
    public native void onDestroy();
    public native void onClicked(View view);
    private native int getImageResource(String keyValue);
    private native void setInputKey(String key);
    private native void clearInput();
    private native void setPinImageView(ImageView view, boolean on);
    private native void setNumberBackground(View v, boolean down);
    /**
     * Takes a raw ListenableFuture, so its value type is unchecked, and get() wraps a task failure
     * in an ExecutionException.
     */
    private native void lmb$changePin$2(ListenableFuture future);
    private native String lmb$changePin$0(String pin);
    public native boolean onNumberTouch(View v, MotionEvent event);
    private native void lmb$changePin$1();
    private native void changePin(String currentPin);
    public static native void access$000(ChangePinActivity2 activity, String pin);
    public static native void g(final ChangePinActivity2 activity, final ListenableFuture future);
    public static native String f(final ChangePinActivity2 activity, final String currentPin);
    public static native void e(final ChangePinActivity2 activity);
}
