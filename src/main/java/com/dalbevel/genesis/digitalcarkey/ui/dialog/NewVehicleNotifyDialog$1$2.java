/*
 * An Android dismiss listener tied to a NewVehicleNotifyDialog$1. The platform invokes its native
 * onDismiss with the DialogInterface that was dismissed.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.content.DialogInterface;

import baselib.Loader;

class NewVehicleNotifyDialog$1$2 implements DialogInterface.OnDismissListener {
    final NewVehicleNotifyDialog$1 this$1;

    static {
        Loader.l(-900917487);
    }

    public NewVehicleNotifyDialog$1$2(NewVehicleNotifyDialog$1 outer) {
        this$1 = outer;
    }

    @Override
    public native void onDismiss(DialogInterface dialog);
}
