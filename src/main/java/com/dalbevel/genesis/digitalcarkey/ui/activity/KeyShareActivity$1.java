/*
 * Guava FutureCallback for a PhoneKeyInfo result whose success and failure handlers are native.
 * The Java side only stores the owning KeyShareActivity, set once in the constructor, for that
 * native code to use.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.storage.PhoneKeyInfo;
import com.google.common.util.concurrent.FutureCallback;

class KeyShareActivity$1 implements FutureCallback<PhoneKeyInfo> {
    final KeyShareActivity this$0;

    static {
        Loader.l(1432882638);
    }

    public KeyShareActivity$1(KeyShareActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onSuccess(PhoneKeyInfo result);

    public static native void a(KeyShareActivity$1 self);

    private native void lmb$onSuccess$0();

    @Override
    public native void onFailure(Throwable t);

    public static native void b(KeyShareActivity$1 self);

    private native void lmb$onFailure$1();
}
