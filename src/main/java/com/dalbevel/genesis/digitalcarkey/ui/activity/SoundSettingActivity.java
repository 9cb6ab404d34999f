/*
 * Sound settings screen with a native onCreate and a native View handler. The static block loads
 * the library before either can run.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.View;

import baselib.Loader;

public class SoundSettingActivity extends BaseActivity {
    private native void lmb$onCreate$0(View v);
    
    @Override
    public native void onCreate(Bundle savedInstanceState);
    
    public static native void e(SoundSettingActivity activity, View v);
    
    static {
        System.loadLibrary("baselib");
        Loader.l(-2045217968);
    }
}
