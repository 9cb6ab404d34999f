/*
 * Callable<Boolean> holding one DkRegisterActivity, so an executor can run its native call() and
 * return a Boolean through a Future.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import java.util.concurrent.Callable;

class DkRegisterActivity$1 implements Callable<Boolean> {
    final DkRegisterActivity this$0;

    static {
        Loader.l(1600256405);
    }

    public DkRegisterActivity$1(DkRegisterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native Boolean call();
}
