/*
 * DigitalKeyController.Callback tied to one VehicleOrderFragment and its VehicleOrderActivity. Its
 * four callbacks, onFailed, onReady, onFinish and onUpdateStorage, are all native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.controller.DigitalKeyController;

class VehicleOrderActivity$VehicleOrderFragment$1 implements DigitalKeyController.Callback {
    final VehicleOrderActivity.VehicleOrderFragment this$0;
    final VehicleOrderActivity val$activity;

    static {
        Loader.l(-840192438);
    }

    private static native Object[] $baselib$Bdbd86ebc(VehicleOrderActivity.VehicleOrderFragment fragment,
            VehicleOrderActivity activity);

    private static native void $baselib$Edbd86ebc(Object target, Object state);

    public VehicleOrderActivity$VehicleOrderFragment$1(VehicleOrderActivity.VehicleOrderFragment fragment, VehicleOrderActivity activity) {
        this$0 = fragment;
        val$activity = activity;
        // The fields are assigned first. The native builder then gets the same fragment and
        // activity, and its array is applied to this callback.
        $baselib$Edbd86ebc(this, $baselib$Bdbd86ebc(fragment, activity));
    }

    @Override
    public native void onFailed();

    @Override
    public native void onReady();

    @Override
    public native void onFinish();

    @Override
    public native void onUpdateStorage();
}
