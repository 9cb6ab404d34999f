/*
 * Runnable holding a VehicleDetailActivity and a ListenableFuture, with a native run. If run reads
 * the future with get(), it blocks until the future completes. Scheduling it before completion
 * would therefore stall the thread it runs on.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.ListenableFuture;

class VehicleDetailActivity$3 implements Runnable {
        
        final VehicleDetailActivity this$0;
        final ListenableFuture val$future;
        
        static {
            Loader.l(1283152854);
        }

        private static native Object[] $baselib$B7ab1556e(VehicleDetailActivity activity, ListenableFuture future);

        private static native void $baselib$E7ab1556e(Object thiz, Object obj);

        public VehicleDetailActivity$3(VehicleDetailActivity activity, ListenableFuture future) {
            this.this$0 = activity;
            this.val$future = future;
            // The captured future and activity are assigned before the native builder runs, so it
            // sees both values.
            $baselib$E7ab1556e(this, $baselib$B7ab1556e(activity, future));
        }

        @Override
        public native void run();
    }
