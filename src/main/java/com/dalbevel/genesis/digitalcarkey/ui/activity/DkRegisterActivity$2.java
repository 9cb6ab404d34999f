/*
 * Runnable bound to one DkRegisterActivity through a final field; run() is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class DkRegisterActivity$2 implements Runnable {
    final DkRegisterActivity this$0;

    static {
        Loader.l(1561009611);
    }

    public DkRegisterActivity$2(DkRegisterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void run();
}
