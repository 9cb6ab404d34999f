/*
 * Runnable that captures an RspaActivity, a car image string and an int default image at
 * construction. Its run is native, and these three final fields are the values it has to work
 * with.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class RspaActivity$2 implements Runnable { 
        
        final RspaActivity this$0;
        final int val$defaultImage;
        final String val$carImage;
        
        static {
            Loader.l(-709847229);
        }

        private static native Object[] $baselib$B0085d908(RspaActivity activity, String carImage, int defaultImage);

        private static native void $baselib$E0085d908(Object thiz, Object obj);

        public RspaActivity$2(RspaActivity activity, String carImage, int defaultImage) {
            this.this$0 = activity;
            this.val$carImage = carImage;
            this.val$defaultImage = defaultImage;
            // The fields are assigned in Java first. The native builder then receives the same
            // three values, and its Object[] result is applied to this instance.
            $baselib$E0085d908(this, $baselib$B0085d908(activity, carImage, defaultImage));
        }

        @Override
        public native void run();
    }
