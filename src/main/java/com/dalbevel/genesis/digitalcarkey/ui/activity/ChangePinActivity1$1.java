/*
 * TextWatcher bound to one ChangePinActivity1, with all three callbacks native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import baselib.Loader;

class ChangePinActivity1$1 implements TextWatcher {
    final ChangePinActivity1 this$0;
    static {
        Loader.l(-19445361);
    }
    public ChangePinActivity1$1(ChangePinActivity1 activity) {
        super();
        this.this$0 = activity;
    }
    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);
    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);
    /**
     * Android calls beforeTextChanged, then onTextChanged, then afterTextChanged, and editing s
     * here fires all the watchers again, so any edit must stop itself from recursing.
     */
    @Override
    public native void afterTextChanged(Editable s);
}
