/*
 * CustomDialog listener for KeyShareActivity whose native onCreate receives the Dialog.
 * KeyShareActivity$4$1 is constructed from an instance of this class plus a Dialog.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.dialog.CustomDialog;

class KeyShareActivity$4 implements CustomDialog.CustomDialogListener {
    final KeyShareActivity this$0;

    static {
        Loader.l(1300943503);
    }

    public KeyShareActivity$4(KeyShareActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onCreate(Dialog dialog);
}
