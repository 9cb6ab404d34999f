/*
 * Dialog button listener bound to one VehicleListActivity. The native onClick receives the dialog
 * and the int that identifies which button was pressed.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.DialogInterface;

import baselib.Loader;

class VehicleListActivity$4 implements DialogInterface.OnClickListener {
    final VehicleListActivity this$0;

    static {
        Loader.l(2061047334);
    }

    public VehicleListActivity$4(VehicleListActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
