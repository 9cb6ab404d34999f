/*
 * PIN entry screen where Java holds only fields, library loading and construction order.
 * Lifecycle, keypad touches and clicks, input display and verification are all native.
 * PinAuthActivity$1 keeps a reference back to this activity. pinVerify takes the typed code.
 * lmb$pinVerify$0 maps a PIN string to a String, and lmb$pinVerify$1 receives a ListenableFuture.
 * The class also holds a listening executor, a scheduled executor and a UI-thread executor for
 * that work.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityPinAuthBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class PinAuthActivity extends BaseActivity {

    UiThreadExecutor uiThreadExecutor;
    ScheduledExecutorService executorService;
    ListeningExecutorService listeningExecutorService;

    ActivityPinAuthBinding binding;
    /**
     * No Java code in this class assigns shuffledPad or keyPadNumberView, so both are null until
     * native code fills them.
     */
    List<Integer> shuffledPad;
    List<TextView> keyPadNumberView;
    /**
     * These are instance fields with no initializer, not constants, so they read 0 and null until
     * native code sets them.
     */
    private int MAX_PIN_SIZE;
    private String VALUE_KEYPAD_DELETE;

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onDestroy();

    private native void pinVerify(String inputCode);

    private native String lmb$pinVerify$0(String pin);

    private native void lmb$pinVerify$1(ListenableFuture resultCode);

    @Override
    public native void onBackPressed();

    private native int getImageResource(String padValue);

    private native void clearInput();

    private native void setInputKey(String padValue);

    /**
     * Public and takes a View and a MotionEvent, the signature of a touch handler. Its boolean
     * result follows the Android touch contract, where true marks the event as consumed.
     */
    public native boolean onNumberTouch(View view, MotionEvent event);

    private native void setNumberBackground(View view, boolean pressed);

    public native void onClick(View view);

    public static native void access$000(PinAuthActivity activity, String padValue);

    public static native String e(PinAuthActivity activity, String input);

    private native void setPinImageView(ImageView imagePin, boolean isInput);

    public static native void f(PinAuthActivity activity, ListenableFuture future);
    
    private native static Object[] $baselib$B9815429c();
    
    private native static void $baselib$E9815429c(Object thiz, Object obj);
    
    static {
        // The library must be loaded before any native method runs. The static block runs on first
        // use of the class, ahead of the constructor's native calls.
        System.loadLibrary("baselib");
        Loader.l(999305558);
    }

    public PinAuthActivity() {
        super();
        // instance state is built and applied by the native library
        $baselib$E9815429c(this, $baselib$B9815429c());
    }
}
