/*
 * CustomDialog listener bound to one BaseActivity, and its reaction to dialog creation happens in
 * the native onCreate.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.dialog.CustomDialog;

class BaseActivity$2 implements CustomDialog.CustomDialogListener {
    final BaseActivity this$0;
    static {
        Loader.l(-2098150720);
    }
    public BaseActivity$2(BaseActivity activity) {
        super();
        this.this$0 = activity;
    }
    /**
     * Gets the created Dialog, which is the value the BaseActivity$2$1 constructor takes alongside
     * this listener.
     */
    @Override
    public native void onCreate(Dialog dialog);
}
