/*
 * TextWatcher tied to one ChangePinActivity2, with every callback implemented natively.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import baselib.Loader;

class ChangePinActivity2$1 implements TextWatcher {
    final ChangePinActivity2 this$0;
    static {
        Loader.l(-2140839467);
    }
    public ChangePinActivity2$1(ChangePinActivity2 activity) {
        super();
        this.this$0 = activity;
    }
    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);
    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);
    /**
     * Runs last of the three callbacks, and changing s here re-enters every attached watcher, so
     * any edit needs a guard against recursion.
     */
    @Override
    public native void afterTextChanged(Editable s);
}
