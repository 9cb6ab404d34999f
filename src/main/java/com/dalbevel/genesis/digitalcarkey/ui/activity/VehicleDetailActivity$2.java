/*
 * Callable producing a Boolean for a VehicleDetailActivity. When submitted to an executor, the
 * returned future yields that Boolean, or the exception that call throws.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import java.util.concurrent.Callable;

class VehicleDetailActivity$2 implements Callable<Boolean> {
        
        final VehicleDetailActivity this$0;
        
        static {
            Loader.l(-717005729);
        }

        public VehicleDetailActivity$2(VehicleDetailActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public native Boolean call();
    }
