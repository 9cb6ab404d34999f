/*
 * Dialog button listener for a VehicleInfoActivity that stores only the activity; the pressed
 * button reaches the native onClick as which.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.DialogInterface;

import baselib.Loader;

class VehicleInfoActivity$3 implements DialogInterface.OnClickListener {
    final VehicleInfoActivity this$0;

    static {
        Loader.l(857239513);
    }

    public VehicleInfoActivity$3(VehicleInfoActivity activity) {

        this.this$0 = activity;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
