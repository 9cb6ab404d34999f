/*
 * An Android dismiss listener bound to a NewShareVehicleNotifyDialog$1. The platform calls its
 * native onDismiss with the DialogInterface that was dismissed.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.content.DialogInterface;

import baselib.Loader;

class NewShareVehicleNotifyDialog$1$2 implements DialogInterface.OnDismissListener {
    final NewShareVehicleNotifyDialog$1 this$1;

    static {
        Loader.l(57173076);
    }

    public NewShareVehicleNotifyDialog$1$2(NewShareVehicleNotifyDialog$1 outer) {
        this$1 = outer;
    }

    @Override
    public native void onDismiss(DialogInterface dialog);
}
