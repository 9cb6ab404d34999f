/*
 * Runnable that keeps a final reference to its RspaActivity. Its run is native, so the posted work
 * acts on that activity inside the library.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class RspaActivity$1 implements Runnable {
        
        final RspaActivity this$0;
        
        static {
            Loader.l(-1834047760);
        }

        public RspaActivity$1(RspaActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public native void run();
    }
