/*
 * Text watcher tied to one PinAuthActivity. Android calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order for each edit, and all three are native here, so every reaction
 * to typed text runs in the loaded library.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import baselib.Loader;

class PinAuthActivity$1 implements TextWatcher {

        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);

        @Override
        public native void afterTextChanged(Editable s);
        
        final PinAuthActivity this$0;
        
        static {
            Loader.l(-1436739781);
        }

        public PinAuthActivity$1(PinAuthActivity activity) {
            // The activity reference is final, so the native callbacks always reach the activity
            // that created this watcher.
            this.this$0 = activity;
        }
    }
