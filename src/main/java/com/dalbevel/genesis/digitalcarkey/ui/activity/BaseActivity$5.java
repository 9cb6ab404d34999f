/*
 * Runnable that keeps one View and works on it natively when run, for example after being posted
 * to a Handler or to the view itself.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.view.View;

import baselib.Loader;

class BaseActivity$5 implements Runnable {
    final View val$view;
    static {
        Loader.l(1375653493);
    }
    public BaseActivity$5(View view) {
        super();
        this.val$view = view;
    }
    @Override
    public native void run();
}
