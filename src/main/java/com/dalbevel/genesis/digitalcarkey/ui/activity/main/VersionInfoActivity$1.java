/*
 * Guava FutureCallback for a JsonObject result, holding the VersionInfoActivity and its view
 * binding. Each registered callback gets a call to either onSuccess with the result or onFailure
 * with the error, and both bodies are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityVersionInfoBinding;
import com.google.common.util.concurrent.FutureCallback;
import com.google.gson.JsonObject;

class VersionInfoActivity$1 implements FutureCallback<JsonObject> {
    final VersionInfoActivity this$0;
    final ActivityVersionInfoBinding val$binding;

    static {
        Loader.l(1616153194);
    }

    private static native Object[] $baselib$B3a3b6762(VersionInfoActivity activity, ActivityVersionInfoBinding binding);

    private static native void $baselib$E3a3b6762(Object target, Object state);

    public VersionInfoActivity$1(VersionInfoActivity activity, ActivityVersionInfoBinding binding) {
        this$0 = activity;
        val$binding = binding;
        // The fields are set first, so the native builder sees the same activity and binding that
        // onSuccess and onFailure can read.
        $baselib$E3a3b6762(this, $baselib$B3a3b6762(activity, binding));
    }

    @Override
    public native void onSuccess(JsonObject result);

    @Override
    public native void onFailure(Throwable t);
}
