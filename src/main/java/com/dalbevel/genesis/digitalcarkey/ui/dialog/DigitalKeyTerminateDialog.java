/*
 * Declares an activity whose methods are all native. It has only the implicit default constructor,
 * so no native array is taken before super(). Java loads baselib, calls Loader.l, and keeps a
 * targets array.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class DigitalKeyTerminateDialog extends BaseActivity {
    String[] targets;

    static {
        System.loadLibrary("baselib");
        Loader.l(-1458591210);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public native void onButtonClick(View view);

    private native void bleDisconnect(Activity activity);

    private native void deleteTA();

    @Override
    public native void onDestroy();
}
