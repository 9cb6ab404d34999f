/*
 * Text watcher for a VehicleInfoActivity field. Android calls beforeTextChanged, then
 * onTextChanged, then afterTextChanged for each edit, and all three are native. The Java part only
 * stores the activity for them.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.text.Editable;
import android.text.TextWatcher;

import baselib.Loader;

class VehicleInfoActivity$1 implements TextWatcher {
    final VehicleInfoActivity this$0;

    static {
        Loader.l(-627669832);
    }

    public VehicleInfoActivity$1(VehicleInfoActivity activity) {

        this.this$0 = activity;
    }

    @Override
    public native void beforeTextChanged(CharSequence text, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence text, int start, int before, int count);

    @Override
    public native void afterTextChanged(Editable editable);
}
