/*
 * Touch listener with no state, whose onTouch is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import baselib.Loader;

class BaseActivity$3 implements View.OnTouchListener {
    static {
        Loader.l(1207823192);
    }
    public BaseActivity$3() {}
    /**
     * Returning true consumes the event, so a click listener on the same view would not fire.
     */
    @Override
    public native boolean onTouch(View v, MotionEvent event);
}
