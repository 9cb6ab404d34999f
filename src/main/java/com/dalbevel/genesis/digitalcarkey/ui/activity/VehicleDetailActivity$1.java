/*
 * Runnable carrying a VehicleDetailActivity and one CarInfoList.CarInfo fixed at construction. Its
 * run is native, so everything it does with that car entry happens in the library.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.storage.CarInfoList;

 class VehicleDetailActivity$1 implements Runnable {

        @Override
        public native void run();
        
        final VehicleDetailActivity this$0;
        final CarInfoList.CarInfo val$carInfo;

        static {
            Loader.l(-375105084);
        }

        private static native Object[] $baselib$B4502e566(VehicleDetailActivity activity, CarInfoList.CarInfo carInfo);

        private static native void $baselib$E4502e566(Object thiz, Object obj);

        public VehicleDetailActivity$1(VehicleDetailActivity activity, CarInfoList.CarInfo carInfo) {
            this.this$0 = activity;
            this.val$carInfo = carInfo;
            // Both fields are set before the native pair runs. The builder gets the same activity
            // and CarInfo, and its Object[] result is applied to this instance.
            $baselib$E4502e566(this, $baselib$B4502e566(activity, carInfo));
        }
    }
