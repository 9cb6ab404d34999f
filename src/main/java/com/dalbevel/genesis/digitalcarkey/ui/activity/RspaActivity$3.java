/*
 * Handler callback for RspaActivity with a native handleMessage. Under Android Handler rules,
 * returning true stops the Handler's own handleMessage from also handling that message.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Handler;
import android.os.Message;

import baselib.Loader;

class RspaActivity$3 implements Handler.Callback {
        
        final RspaActivity this$0;
        
        static {
            Loader.l(1973479875);
        }

        public RspaActivity$3(RspaActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public native boolean handleMessage(Message msg);
    }
