/*
 * ResultCallback for NativeLoginActivity with a native onSuccess and a native onFailure that
 * receives a CallbackError. It captures a Settable together with the activity.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.welvara.digitalkey.securestorage.tee.ResultCallback;
import com.welvara.digitalkey.securestorage.utils.Settable;

import errors.CallbackError;

class NativeLoginActivity$2 implements ResultCallback {
    final NativeLoginActivity this$0;
    final Settable val$settable2;

    static {
        Loader.l(1193980210);
    }

    private static native Object[] $baselib$Bbc2ce1d8(NativeLoginActivity activity, Settable settable);

    private static native void $baselib$Ebc2ce1d8(Object instance, Object args);

    public NativeLoginActivity$2(NativeLoginActivity activity, Settable settable) {
        this$0 = activity;
        val$settable2 = settable;
        // Both fields are set before this call runs. B builds an Object[] from the activity and
        // the settable, and E then applies that array to this instance.
        $baselib$Ebc2ce1d8(this, $baselib$Bbc2ce1d8(activity, settable));
    }

    @Override
    public native void onSuccess();

    @Override
    public native void onFailure(CallbackError error);
}
