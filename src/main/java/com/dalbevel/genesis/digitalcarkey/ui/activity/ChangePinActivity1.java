/*
 * PIN-entry activity extending BaseActivity. The keypad state is held in shuffledPad, MAX_PIN_SIZE
 * and VALUE_KEYPAD_DELETE, while key input, clearing, PIN indicator images and key backgrounds are
 * updated by native helpers.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityPinAuthBinding;

import java.util.List;

public class ChangePinActivity1 extends BaseActivity {
    static {
        System.loadLibrary("baselib");
        Loader.l(1705528210);
    }
    ActivityPinAuthBinding binding;
    List<Integer> shuffledPad;
    private int MAX_PIN_SIZE;
    private String VALUE_KEYPAD_DELETE;
    private static native Object[] $baselib$B1821ea71();
    private static native void $baselib$E1821ea71(Object self, Object args);
    public ChangePinActivity1() {
        // The argument array is built before BaseActivity's constructor runs, so the native
        // builder cannot touch this instance.
        this($baselib$B1821ea71());
    }

    private ChangePinActivity1(Object[] args) {
        super();
        $baselib$E1821ea71(this, args);
    }
    /**
     * Overriding replaces the default back behaviour, which then happens only if the native code
     * calls super.
     */
    @Override
    public native void onBackPressed();
    @Override
    public native void onCreate(Bundle savedInstanceState);
    @Override
    public native void onDestroy();
    public native void onClicked(View view);
    /**
     * Returns an int, the type Android uses for drawable resource IDs.
     */
    private native int getImageResource(String keyValue);
    private native void setInputKey(String key);
    private native void clearInput();
    private native void setPinImageView(ImageView view, boolean on);
    private native void setNumberBackground(View v, boolean down);
    /**
     * Has the OnTouchListener shape, and returning true consumes the touch so that the view's
     * click handling is skipped.
     */
    public native boolean onNumberTouch(View v, MotionEvent event);
}
