/*
 * Callable that yields a JsonObject and carries a control-token string alongside the owning
 * activity, with a native call method. Its result type matches the FutureCallback<JsonObject> in
 * KeyShareActivity$6, so a future produced by submitting it to a Guava ListeningExecutorService
 * can take that callback.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

class KeyShareActivity$5 implements Callable<JsonObject> {
    final KeyShareActivity this$0;
    final String val$controlToken;

    static {
        Loader.l(1654717318);
    }

    private static native Object[] $baselib$B30358a04(KeyShareActivity activity, String controlToken);

    private static native void $baselib$E30358a04(Object instance, Object args);

    public KeyShareActivity$5(KeyShareActivity activity, String controlToken) {
        this$0 = activity;
        val$controlToken = controlToken;
        $baselib$E30358a04(this, $baselib$B30358a04(activity, controlToken));
    }

    @Override
    public native JsonObject call();
}
