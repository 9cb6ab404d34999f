/*
 * Click listener bound to one VehicleListActivity through this$0; its static block calls Loader.l,
 * and its onClick body is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.view.View;

import baselib.Loader;

class VehicleListActivity$1 implements View.OnClickListener {
    final VehicleListActivity this$0;

    static {
        Loader.l(-1130103941);
    }

    public VehicleListActivity$1(VehicleListActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onClick(View view);
}
