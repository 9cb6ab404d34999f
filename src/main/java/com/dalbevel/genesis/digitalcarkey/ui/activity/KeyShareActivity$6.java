/*
 * FutureCallback for a JsonObject result, with native onSuccess and onFailure. Four private
 * lmb$onSuccess helpers, numbered 0 to 3, are declared next to onSuccess and are also native. The
 * Java side stores only the owning activity.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.FutureCallback;
import com.google.gson.JsonObject;

class KeyShareActivity$6 implements FutureCallback<JsonObject> {
    final KeyShareActivity this$0;

    static {
        Loader.l(14350335);
    }

    public KeyShareActivity$6(KeyShareActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onSuccess(JsonObject result);

    public static native void a(KeyShareActivity$6 self);

    private native void lmb$onSuccess$0();

    public static native void b(KeyShareActivity$6 self);

    private native void lmb$onSuccess$1();

    public static native void c(KeyShareActivity$6 self);

    private native void lmb$onSuccess$2();

    public static native void d(KeyShareActivity$6 self);

    private native void lmb$onSuccess$3();

    @Override
    public native void onFailure(Throwable t);
}
