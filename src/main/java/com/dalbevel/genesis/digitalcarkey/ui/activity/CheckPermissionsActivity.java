/*
 * Permission-check screen with a view binding and two static permission lists that every instance
 * shares; click handling, the check itself and onCreate are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.View;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityCheckPermissionsBinding;

import java.util.List;

public class CheckPermissionsActivity extends BaseActivity{

    ActivityCheckPermissionsBinding binding;
    public static List<String> selectablePermissionList;
    public static List<String> allPermissionList;

    static {
        // The library loads first so that the native $baselib$COI can link when it is called at
        // the end of this block.
        System.loadLibrary("baselib");
        Loader.l(-445628528);
        $baselib$COI();
    }

    private static native void $baselib$COI();

    public native void onButtonClick(View v);

    private native void checkPermissions();

    @Override
    public native void onCreate(Bundle savedInstanceState);

}
