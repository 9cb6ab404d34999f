/*
 * Declares an activity whose creation, click, activity-result and destroy handling are all native.
 * Java loads baselib, calls Loader.l and keeps a view binding field.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.DialogNewVehicleInfoBinding;
import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class NewShareVehicleNotifyDialog extends BaseActivity {
    /**
     * It is public and static, so every instance and any other class share one value. That value
     * outlives the activity until something replaces or clears it.
     */
    public static VehicleInfo vehicleInfo;
    DialogNewVehicleInfoBinding binding;

    static {
        System.loadLibrary("baselib");
        Loader.l(610629638);
    }

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    public native void onButtonClick(View view);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onDestroy();
}
