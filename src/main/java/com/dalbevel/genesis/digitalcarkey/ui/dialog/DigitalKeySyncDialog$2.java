/*
 * A Guava FutureCallback bound to a dialog instance. onSuccess receives the future's Boolean
 * result, which may be null, and onFailure receives the Throwable the future failed with; both are
 * native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import baselib.Loader;

import com.google.common.util.concurrent.FutureCallback;

class DigitalKeySyncDialog$2 implements FutureCallback<Boolean> {
    final DigitalKeySyncDialog this$0;

    static {
        Loader.l(928288336);
    }

    public DigitalKeySyncDialog$2(DigitalKeySyncDialog dialog) {
        this$0 = dialog;
    }

    @Override
    public native void onSuccess(Boolean result);

    @Override
    public native void onFailure(Throwable t);
}
