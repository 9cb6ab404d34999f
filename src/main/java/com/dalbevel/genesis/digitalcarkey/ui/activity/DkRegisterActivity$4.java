/*
 * Runnable carrying a DkRegisterActivity and a VehicleInfo, both kept in final fields; run() is
 * native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;

class DkRegisterActivity$4 implements Runnable {
    final DkRegisterActivity this$0;
    final VehicleInfo val$vehicleInfo;

    static {
        Loader.l(1848418429);
    }

    private static native Object[] $baselib$B9035114f(DkRegisterActivity outerActivity, VehicleInfo vehicleInfo);
    private static native void $baselib$E9035114f(Object thiz, Object state);
    public DkRegisterActivity$4(DkRegisterActivity activity, VehicleInfo vehicleInfo) {
        this.this$0 = activity;
        this.val$vehicleInfo = vehicleInfo;
        // Both fields are assigned before this call, and the builder also receives the same two
        // values directly.
        $baselib$E9035114f(this, $baselib$B9035114f(activity, vehicleInfo));
    }

    @Override
    public native void run();
}
