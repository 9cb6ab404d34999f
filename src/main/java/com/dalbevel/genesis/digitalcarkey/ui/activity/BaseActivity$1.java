/*
 * CustomDialog listener tied to one BaseActivity, and its handling of the created Dialog in
 * onCreate is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.dialog.CustomDialog;

class BaseActivity$1 implements CustomDialog.CustomDialogListener {
    final BaseActivity this$0;
    static {
        Loader.l(1535926600);
    }
    public BaseActivity$1(BaseActivity activity) {
        super();
        this.this$0 = activity;
    }
    /**
     * Receives the Dialog itself, so any click listener built here, such as BaseActivity$1$1, can
     * be given that dialog.
     */
    @Override
    public native void onCreate(Dialog dialog);
}
