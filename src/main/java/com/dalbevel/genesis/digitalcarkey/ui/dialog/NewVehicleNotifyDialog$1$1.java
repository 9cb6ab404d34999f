/*
 * Implements DigitalKeyController.Callback for a NewVehicleNotifyDialog$1. onUpdateStorage,
 * onFailed, onReady and onFinish are all native, and the outer runnable is reached through the
 * final this$1 field.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.controller.DigitalKeyController;

class NewVehicleNotifyDialog$1$1 implements DigitalKeyController.Callback {
    final NewVehicleNotifyDialog$1 this$1;

    static {
        Loader.l(-1229197775);
    }

    public NewVehicleNotifyDialog$1$1(NewVehicleNotifyDialog$1 outer) {
        this$1 = outer;
    }

    @Override
    public native void onUpdateStorage();

    @Override
    public native void onFailed();

    @Override
    public native void onReady();

    @Override
    public native void onFinish();
}
