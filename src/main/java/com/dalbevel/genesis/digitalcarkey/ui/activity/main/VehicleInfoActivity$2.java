/*
 * Runnable that carries one CarInfoList.CarInfo for a VehicleInfoActivity, so the native run can
 * work on that car info whenever the task is executed.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.storage.CarInfoList;

class VehicleInfoActivity$2 implements Runnable {
    final VehicleInfoActivity this$0;
        final CarInfoList.CarInfo val$carInfo;

    static {
        Loader.l(1824764552);
    }

    private static native Object[] $baselib$B99ee9ebd(VehicleInfoActivity activity, CarInfoList.CarInfo carInfo);

    private static native void $baselib$E99ee9ebd(Object target, Object state);

    public VehicleInfoActivity$2(final VehicleInfoActivity activity, final CarInfoList.CarInfo carInfo) {

        this.this$0 = activity;
        // Fixed at construction, so run sees this reference even if the activity's own data
        // changes before the task executes.
        this.val$carInfo = carInfo;
        // Native setup runs after both fields are set, using a state array built from the same
        // activity and car info.
        $baselib$E99ee9ebd(this, $baselib$B99ee9ebd(activity, carInfo));
    }

    @Override
    public native void run();
}
