/*
 * Runnable that captures a VehicleListActivity and a single VehicleInfo, with a native run method.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;

class VehicleListActivity$3 implements Runnable {
    final VehicleListActivity this$0;
    final VehicleInfo val$vehicleInfo;

    static {
        Loader.l(1442337494);
    }

    private static native Object[] $baselib$B745ebce2(VehicleListActivity activity, VehicleInfo vehicleInfo);

    private static native void $baselib$E745ebce2(Object target, Object state);

    public VehicleListActivity$3(VehicleListActivity activity, VehicleInfo vehicleInfo) {
        this$0 = activity;
        val$vehicleInfo = vehicleInfo;
        // Both fields are set before this call, so the native builder gets the same activity and
        // vehicle the fields hold, and its returned array is then applied to this object.
        $baselib$E745ebce2(this, $baselib$B745ebce2(activity, vehicleInfo));
    }

    @Override
    public native void run();
}
