/*
 * Implements DigitalKeyController.Callback for a NewShareVehicleNotifyDialog$1. Its four
 * notifications, onUpdateStorage, onFailed, onReady and onFinish, are all native, and it reaches
 * the outer runnable through the final this$1 field.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.controller.DigitalKeyController;

class NewShareVehicleNotifyDialog$1$1 implements DigitalKeyController.Callback {
    final NewShareVehicleNotifyDialog$1 this$1;

    static {
        Loader.l(-262959032);
    }

    public NewShareVehicleNotifyDialog$1$1(NewShareVehicleNotifyDialog$1 outer) {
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
