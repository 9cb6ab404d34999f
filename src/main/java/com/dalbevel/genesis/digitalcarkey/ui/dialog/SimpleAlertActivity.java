/*
 * Declares an activity with no fields whose methods are all native, with Java only loading baselib
 * and calling Loader.l. The static e takes the instance and a View, the same View parameter as the
 * private lmb$onCreate$0.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class SimpleAlertActivity extends BaseActivity {
    static {
        System.loadLibrary("baselib");
        Loader.l(1681796602);
    }

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    private native void lmb$onCreate$0(View view);

    public static native void e(SimpleAlertActivity instance, View view);

    @Override
    public native void onDestroy();
}
