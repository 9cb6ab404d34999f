/*
 * Runnable bound to one CardKeyRegisterActivity, whose run is done natively.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class CardKeyRegisterActivity$1 implements Runnable {
    final CardKeyRegisterActivity this$0;
    static {
        Loader.l(-1221968258);
    }
    public CardKeyRegisterActivity$1(CardKeyRegisterActivity activity) {
        super();
        this.this$0 = activity;
    }
    @Override
    public native void run();
}
