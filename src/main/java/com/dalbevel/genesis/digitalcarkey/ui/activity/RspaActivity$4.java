/*
 * Runnable that keeps a final reference to its RspaActivity. Its native run does the posted work
 * against that activity.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class RspaActivity$4 implements Runnable {
        
        final RspaActivity this$0;
        
        static {
            Loader.l(959651770);
        }

        public RspaActivity$4(RspaActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public native void run();
    }
