/*
 * Guide menu screen on BaseActivity. Its native onCreate fills the binding, onClick and
 * onMenuClick take the tapped view, and setClickView takes a view with a TableLayout and a title
 * TextView as one group.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityUserGuideBinding;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class UserGuideActivity extends BaseActivity {
    ActivityUserGuideBinding binding;


    static {
        System.loadLibrary("baselib");
        Loader.l(-699669189);
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    public native void onClick(View view);

    public native void onMenuClick(View view);

    /**
     * Private, so it can only be called from this class.
     */
    private native void setClickView(View view, TableLayout table, TextView title);
}
