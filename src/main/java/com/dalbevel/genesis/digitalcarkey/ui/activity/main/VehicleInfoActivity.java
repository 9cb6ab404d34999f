/*
 * Vehicle details screen on BaseActivity. It keeps a VehicleInfo, an isDefault flag and image
 * state (a Uri, a crop path and a Bitmap), and has native handlers for back, clear, save, picture
 * picking, cropping and activity results. Static helpers need only a Context: they find car image
 * files, check for or build a car image Bitmap, look up a CarInfo for a VehicleInfo, and load or
 * save vehicle data and type. Construction follows the state-array pattern: B builds the array
 * before super(), and E receives it with the finished object.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityVehicleInfoBinding;
import com.dalbevel.genesis.digitalcarkey.storage.CarInfoList;
import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;
import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

import java.io.File;

public class VehicleInfoActivity extends BaseActivity {
    private String TAG;
    private boolean isDefault;
    ActivityVehicleInfoBinding binding;
    private VehicleInfo vehicleInfo;
    private Uri imageUriFromCamera;
    private String cropPath;
    /**
     * A Bitmap holds a large pixel buffer, so keeping it here keeps that memory alive until the
     * field is replaced or set to null.
     */
    private Bitmap bitmap;

    static {
        System.loadLibrary("baselib");
        Loader.l(268053274);
    }

    private static native Object[] $baselib$Ba45e3ac7();

    private static native void $baselib$Ea45e3ac7(Object target, Object state);

    public VehicleInfoActivity() {
        // Native state is prepared before the superclass constructor runs
        this($baselib$Ba45e3ac7());
    }

    private VehicleInfoActivity(Object[] state) {
        super();
        // E gets the state only after BaseActivity's constructor has finished.
        $baselib$Ea45e3ac7(this, state);
    }

    /**
     * These static natives take the activity as their first argument, so code outside the class
     * can reach its private members through them. Their types match the Bitmap, Uri, VehicleInfo,
     * boolean and String fields.
     */
    public static native Bitmap access$000(VehicleInfoActivity activity);

    public static native Bitmap access$002(VehicleInfoActivity activity, Bitmap bitmap);

    public static native Uri access$102(VehicleInfoActivity activity, Uri uri);

    public static native void access$200(VehicleInfoActivity activity);

    public static native VehicleInfo access$300(VehicleInfoActivity activity);

    public static native boolean access$402(VehicleInfoActivity activity, boolean value);

    public static native String access$502(VehicleInfoActivity activity, String value);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    private native boolean validateIntent();

    private native void initVehicleInfo();

    private native void setCarInfo(Context context, VehicleInfo vehicleInfo, String value);

    private native void attachViewPressEffect();

    private native void clearBitmap();

    public native void onBackClicked(View view);

    public native void onClear(View view);

    public native void onSave(View view);

    private native void lmb$onSave$0();

    public native void pickPicture(View view);

    public native void onPickUp(View view);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    private native void cropImage(Uri uri);

    public static native void e(VehicleInfoActivity activity);

    private native void processCroppedImage(Uri uri);

    private native void goMyAppSetting();

    /**
     * Static, so callers with only a Context and a VehicleInfo can get a Bitmap without an open
     * activity. The int mode is passed through as given.
     */
    public static native Bitmap getCarImage(Context context, VehicleInfo vehicleInfo, View view, int mode);

    public static native boolean hasCarImage(Context context, VehicleInfo vehicleInfo);

    public static native File getCarImageFile(Context context, String name);

    public static native File getRspaCarImageFile(Context context, String name);

    /**
     * Takes a directory name and a file name and returns a File.
     */
    public static native File getSaveFile(Context context, String directory, String name);

    public static native CarInfoList.CarInfo getCarInfo(Context context, VehicleInfo vehicleInfo);

    /**
     * Vehicle data is read here as a String and written through saveVehicleInfo as a String.
     */
    private static native String loadVehicleInfo(Context context);

    private static native void saveVehicleInfo(Context context, String value);

    /**
     * The type is saved from a boolean but loaded back by loadVehicleType as a String.
     */
    private static native void saveVehicleType(Context context, boolean isDefault);

    private static native String loadVehicleType(Context context);
}
