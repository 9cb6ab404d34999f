/*
 * Guide detail screen on BaseActivity. The native onCreate fills the binding, setGuideView selects
 * content by an int index, and openWebView takes a URL string.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.os.Bundle;
import android.view.View;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityUserGuideDetailBinding;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class UserGuideDetailActivity extends BaseActivity {
    ActivityUserGuideDetailBinding binding;

    static {
        System.loadLibrary("baselib");
        Loader.l(681238866);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    /**
     * Static and public, taking the activity explicitly; this lets code that has an instance but
     * no this reference pass a view click in.
     */
    public static native void e(UserGuideDetailActivity activity, View view);

    /**
     * Index range is not checked on the Java side.
     */
    private native void setGuideView(int index);

    private native void openWebView(String url);

    private native void lmb$onCreate$0(View view);
}
