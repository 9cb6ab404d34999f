/*
 * Screen on BaseActivity whose onCreate, onClick and openBrowser (given a URL, returning a
 * boolean) are all native. The static block loads baselib and then calls Loader.l before any of
 * them can run.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.os.Bundle;
import android.view.View;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class ServiceAgreementActivity extends BaseActivity {

    static {
        System.loadLibrary("baselib");
        Loader.l(108461101);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    private native boolean openBrowser(String url);

    public native void onClick(View view);
}
