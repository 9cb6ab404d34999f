/*
 * Binds a ResultCallback to a DigitalKeyTerminateDialog. onSuccess takes no argument and onFailure
 * receives a CallbackError; both are native. The dialog reference is final and is set once in the
 * constructor.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import baselib.Loader;

import com.welvara.digitalkey.securestorage.tee.ResultCallback;

import errors.CallbackError;

class DigitalKeyTerminateDialog$1 implements ResultCallback {
    final DigitalKeyTerminateDialog this$0;

    static {
        Loader.l(1933867486);
    }

    public DigitalKeyTerminateDialog$1(DigitalKeyTerminateDialog dialog) {
        this$0 = dialog;
    }

    @Override
    public native void onSuccess();

    @Override
    public native void onFailure(CallbackError error);
}
