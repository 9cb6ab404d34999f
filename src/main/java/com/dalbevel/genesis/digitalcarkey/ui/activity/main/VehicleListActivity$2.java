/*
 * Click listener of the BaseActivity.OnSafeClickListener type, bound to one VehicleListActivity
 * through this$0. Its static block calls Loader.l, and its onClick body is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.view.View;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

class VehicleListActivity$2 implements BaseActivity.OnSafeClickListener {
    final VehicleListActivity this$0;

    static {
        Loader.l(766497833);
    }

    public VehicleListActivity$2(VehicleListActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onClick(View view);
}
