/*
 * Runnable holding its VehicleDetailActivity. Its native run executes whenever the runnable is
 * posted.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class VehicleDetailActivity$4 implements Runnable {

        @Override
        public native void run();
        
        final VehicleDetailActivity this$0;
        
        static {
            Loader.l(838521528);
        }

        public VehicleDetailActivity$4(VehicleDetailActivity activity) {
            this.this$0 = activity;
        }
    }
