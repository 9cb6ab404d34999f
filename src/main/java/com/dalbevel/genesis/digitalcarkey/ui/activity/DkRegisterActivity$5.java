/*
 * Guava FutureCallback for a JsonObject result, bound to one DkRegisterActivity. onSuccess may
 * receive null, as its @Nullable marks, and onFailure gets the Throwable that ended the future.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.google.common.util.concurrent.FutureCallback;
import com.google.gson.JsonObject;

class DkRegisterActivity$5 implements FutureCallback<JsonObject> {
    final DkRegisterActivity this$0;

    static {
        Loader.l(268695318);
    }

    public DkRegisterActivity$5(DkRegisterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onFailure(Throwable t);

    @Override
    public native void onSuccess(@Nullable JsonObject result);
}
