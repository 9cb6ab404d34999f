/*
 * Home settings screen holding its view binding. A checkbox handler with the CompoundButton change
 * signature, a button click handler and onCreate are all native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityHomeSettingBinding;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Extends AppCompatActivity rather than BaseActivity, so nothing BaseActivity adds applies to this screen.
 */
public class HomeSettingActivity extends AppCompatActivity {
    ActivityHomeSettingBinding binding;

    static {
        // The library loads before Loader.l runs, so the native methods below can link when first
        // called.
        System.loadLibrary("baselib");
        Loader.l(-1496770774);
    }

    native public void OnCheckBoxChanged(CompoundButton buttonView, boolean isChecked);

    native public void onButtonClick(View v);


    @Override
    public native void onCreate(Bundle savedInstanceState);
}
