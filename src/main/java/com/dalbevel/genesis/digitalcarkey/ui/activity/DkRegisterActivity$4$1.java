/*
 * DigitalKeyController.Callback bound to one $4 runnable, kept in this$1, which gives it a path to
 * the activity through that runnable's this$0. The ready, storage update, finish and failure hooks
 * are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.controller.DigitalKeyController;

class DkRegisterActivity$4$1 implements DigitalKeyController.Callback {
    final DkRegisterActivity$4 this$1;

    static {
        Loader.l(1704752495);
    }

    public DkRegisterActivity$4$1(DkRegisterActivity$4 runnable) {
        this.this$1 = runnable;
    }

    @Override
    public native void onFailed();

    @Override
    public native void onFinish();

    @Override
    public native void onReady();

    @Override
    public native void onUpdateStorage();
}
