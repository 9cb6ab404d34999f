/*
 * Guava callback for a future of List<Boolean> owned by RspaNotiActivity. Guava invokes exactly
 * one of onSuccess or onFailure when the future completes, and both are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.FutureCallback;

import java.util.List;

class RspaNotiActivity$1 implements FutureCallback<List<Boolean>> {

    @Override
    public native void onSuccess(List<Boolean> result);

    @Override
    public native void onFailure(Throwable t);

    final RspaNotiActivity this$0;

    static {
        Loader.l(-1521837023);
    }

    public RspaNotiActivity$1(RspaNotiActivity activity) {
        this.this$0 = activity;
    }
}
