/*
 * Guava FutureCallback<Boolean> for NativeLoginActivity. Both outcomes are handled natively, and
 * the constructor only stores the activity.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.FutureCallback;

class NativeLoginActivity$1 implements FutureCallback<Boolean> {
    final NativeLoginActivity this$0;

    static {
        Loader.l(-1734402454);
    }

    public NativeLoginActivity$1(NativeLoginActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onSuccess(Boolean result);

    @Override
    public native void onFailure(Throwable t);
}
