/*
 * Activity extending BaseActivity with native lifecycle, click and EventBus handling, plus helpers
 * that check NFC and Bluetooth, start a BLE scan and switch layouts between modes. The mode flags,
 * a VehicleProtocolHelper, two long timing values and a Handler with its Runnable are per-instance
 * fields that these native methods share. Public static methods take the activity and return a
 * long, the Runnable, the Handler or a formatted time String to code that holds only the activity.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityCardkeyRegisterBinding;
import com.dalbevel.genesis.digitalcarkey.event.EventMessage;
import com.dalbevel.genesis.digitalcarkey.utils.VehicleProtocolHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardKeyRegisterActivity extends BaseActivity {
    static {
        System.loadLibrary("baselib");
        Loader.l(1880701580);
        $baselib$COI();
    }
    private static native void $baselib$COI();
    private static String TAG;
    ActivityCardkeyRegisterBinding binding;
    boolean isNfcMode, isBleConnected;
    VehicleProtocolHelper helper;
    private long maximumSec, startTimeMillis;
    /**
     * A Runnable posted to this Handler keeps being delivered on its Looper until removeCallbacks
     * removes it, so every post needs a matching removal by the time the activity is destroyed.
     */
    private Handler handler;
    private Runnable runnable;
    private static native Object[] $baselib$B25337131();
    private static native void $baselib$E25337131(Object self, Object args);
    public CardKeyRegisterActivity() {
        // The argument array is built before BaseActivity's constructor runs, so
        // $baselib$B25337131 cannot use this.
        this($baselib$B25337131());
    }

    private CardKeyRegisterActivity(Object[] args) {
        super();
        // Runs after super(), so the native initializer works on a constructed BaseActivity.
        $baselib$E25337131(this, args);
    }
    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);
    @Override
    public native void onResume();
    /**
     * requestCode tells which startActivityForResult request came back, and resultCode carries its
     * outcome, such as RESULT_OK.
     */
    @Override
    public native void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
    private native void checkBluetoothEnabled();
    @Override
    public native void onDestroy();
    public native void onClicked(View v);
    /**
     * With sticky set, registering delivers the latest EventMessage posted earlier with
     * postSticky, and ThreadMode.MAIN runs this on the UI thread, so it may update views but must
     * not block.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public native void onMessageEvent(EventMessage eventMessage);
    private native void setCardRegistrationMode(boolean isNfc);
    private native void resultUi(boolean isSuccess);
    private native void reqBleScan();
    private native void initCardKeyLayouts(boolean isNfcMode);
    private native void setButtonPressEffect();
    private native void initTitleBar();
    private native boolean checkNfcEnabled();
    private native void setOnClickEvent();
    private native void initConnectMode(boolean isBlemode);
    public static native void e(final CardKeyRegisterActivity activity);
    private native String getTimeFormat(long remainTime);
    private native void lmb$initConnectMode$0();
    /**
     * Their return types match startTimeMillis or maximumSec, runnable, handler and getTimeFormat,
     * which gives code such as CardKeyRegisterActivity$1, holding only the activity, a static way
     * to reach that state.
     */
    public static native long access$000(CardKeyRegisterActivity activity);
    public static native Runnable access$100(CardKeyRegisterActivity activity);
    public static native Handler access$200(CardKeyRegisterActivity activity);
    public static native String access$300(CardKeyRegisterActivity activity, long remainTime);
}
