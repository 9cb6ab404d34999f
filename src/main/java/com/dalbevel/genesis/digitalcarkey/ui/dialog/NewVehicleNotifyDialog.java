/*
 * Declares an activity whose creation, button click, activity-result and destroy callbacks are all
 * native. Java loads baselib, calls Loader.l and keeps a view binding field.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.DialogNewVehicleInfo2Binding;
import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class NewVehicleNotifyDialog extends BaseActivity {
    /**
     * It is public and static, so one value is shared by all instances and any other class. It
     * persists past this activity's destruction until it is replaced or cleared.
     */
    public static VehicleInfo vehicleInfo;
    DialogNewVehicleInfo2Binding binding;

    static {
        System.loadLibrary("baselib");
        Loader.l(636384856);
    }

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    public native void onButtonClick(View view);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onDestroy();
}
