/*
 * FutureCallback<Boolean> for NativeLoginActivity that captures a control-token string; its
 * onSuccess and onFailure are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.FutureCallback;

class NativeLoginActivity$3 implements FutureCallback<Boolean> {
    final NativeLoginActivity this$0;
    final String val$controlToken;

    static {
        Loader.l(347868302);
    }

    private static native Object[] $baselib$Bb762f25e(NativeLoginActivity activity, String controlToken);

    private static native void $baselib$Eb762f25e(Object instance, Object args);

    public NativeLoginActivity$3(NativeLoginActivity activity, String controlToken) {
        this$0 = activity;
        val$controlToken = controlToken;
        // The token is stored before the native step runs. KeyShareActivity$5 captures a string
        // under the same field name in the same way.
        $baselib$Eb762f25e(this, $baselib$Bb762f25e(activity, controlToken));
    }

    @Override
    public native void onSuccess(Boolean result);

    @Override
    public native void onFailure(Throwable t);
}
