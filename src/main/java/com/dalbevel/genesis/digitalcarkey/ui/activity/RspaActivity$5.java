/*
 * Runnable that keeps the RspaActivity and one View captured when it is created. Its run is native
 * and executes on whatever thread or handler the runnable is posted to.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.view.View;

import baselib.Loader;

class RspaActivity$5 implements Runnable {
        
        final RspaActivity this$0;
        final View val$view;
        
        static {
            Loader.l(-369907438);
        }

        private static native Object[] $baselib$Bc3072076(RspaActivity activity, View view);

        private static native void $baselib$Ec3072076(Object thiz, Object obj);

        public RspaActivity$5(RspaActivity activity, View view) {
            this.this$0 = activity;
            this.val$view = view;
            // The native builder and apply pair runs only after both fields are set, and it takes
            // the same activity and view.
            $baselib$Ec3072076(this, $baselib$Bc3072076(activity, view));
        }

        @Override
        public native void run();
    }
