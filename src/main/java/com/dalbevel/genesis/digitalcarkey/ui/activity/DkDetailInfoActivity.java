/*
 * Detail screen for one PhoneKeyInfo, with the vehicle uid and a sharer flag beside it, a view
 * binding, and Guava listening, scheduled and UI-thread executors. The lifecycle hooks, the back
 * and delete-touch handlers, result handling and the delete request are all native. Helper
 * signatures turn a String into a Date and a Date into a String, reshape a phone String, convert a
 * float dp value to int pixels using a Context, and build a View from a shared command String.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityDkDetailInfoBinding;
import com.dalbevel.genesis.digitalcarkey.storage.PhoneKeyInfo;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class DkDetailInfoActivity extends BaseActivity {


    private String TAG;

    PhoneKeyInfo phoneKeyInfo;
    String vehicleUid;
    boolean isSharer;

    ActivityDkDetailInfoBinding binding;
    ListeningExecutorService listeningExecutorService;
    ScheduledExecutorService executorService;
    UiThreadExecutor uiThreadExecutor;

    static {
        System.loadLibrary("baselib");
        Loader.l(1092101355);
    }

    private static native Object[] $baselib$Be1dcc2e9();
    private static native void $baselib$Ee1dcc2e9(Object thiz, Object state);
    /**
     * The native builder's Object[] is created first and then passed, with this instance, to
     * $baselib$Ee1dcc2e9.
     */
    public DkDetailInfoActivity() {
        $baselib$Ee1dcc2e9(this, $baselib$Be1dcc2e9());
    }

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    @Override
    public native void onDestroy();

    native public void onBackClicked(View v);

    public static native void e();

    public static native void f(DkDetailInfoActivity activity);

    public static native void g(DkDetailInfoActivity activity);

    public static native void h(DkDetailInfoActivity activity);

    /**
     * Has the shape of View.OnTouchListener's method; the boolean return tells Android whether the
     * touch was consumed.
     */
    public native boolean onDeleteTouch(View v, MotionEvent restrict);

    private static native void lmb$onDeleteTouch$1();

    private native Date parseDate(String mDate);

    private native String getFormatDate(Date date);

    private native String formatPhone(String phone);

    private native int convertDpToPixel(float dp, Context context);


    private native void reqDeletePhoneKey_Auth();


    private native void lmb$onDeleteTouch$0();

    private native void lmb$onActivityResult$2();

    private native void lmb$onActivityResult$3();


    private native View getSharedCommandView(String sharedCommand);


}
