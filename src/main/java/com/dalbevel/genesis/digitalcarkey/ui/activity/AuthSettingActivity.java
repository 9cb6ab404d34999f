/*
 * Activity extending BaseActivity whose setup and button handling are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.View;

import baselib.Loader;

public class AuthSettingActivity extends BaseActivity {
    static {
        System.loadLibrary("baselib");
        Loader.l(153485772);
    }
    @Override
    public native void onCreate(Bundle savedInstanceState);
    /**
     * Public, void, with a single View parameter, which is the shape a layout's android:onClick
     * attribute requires.
     */
    public native void onButtonClick(View view);
}
