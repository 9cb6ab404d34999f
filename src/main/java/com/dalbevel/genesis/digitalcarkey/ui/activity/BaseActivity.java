/*
 * Abstract AppCompatActivity base for the activities here, with native lifecycle callbacks,
 * progress and restriction dialogs, a permission check, click guards and an EventBus listener for
 * network status. The static currentActivity and customDialog are single slots shared by every
 * subclass, while each instance owns its own NetworkStatusListener. FinishAndRemoveTaskWithRetry
 * is a Runnable that carries one activity and a try counter from one run to the next.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.event.NetworkStatusEventBus;
import com.dalbevel.genesis.digitalcarkey.ui.dialog.CustomDialog;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    static {
        System.loadLibrary("baselib");
        Loader.l(1623933646);
        $baselib$COI();
    }
    private static native void $baselib$COI();
    private static String TAG;
    private NetworkStatusListener networkStatusListener;
    /**
     * Public and static, so there is one slot for all subclasses that any class can read or
     * replace, and an Activity stored here stays reachable until the slot changes.
     */
    public static BaseActivity currentActivity;
    private static CustomDialog customDialog;
    /**
     * Declared final, so subclasses cannot override it, and the private lmb$showProgressDialog$0
     * takes the same boolean.
     */
    public native final void showProgressDialog(final boolean isShow);
    private native void lmb$showProgressDialog$0(boolean isShow);
    private native void showRestrictDialog(boolean isOpen);
    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);
    @Override
    public native void onDestroy();
    @Override
    public native void onResume();
    @Override
    public native void onPause();
    /**
     * Inner rather than static, so each listener keeps a reference to its BaseActivity, and it
     * receives messages only while it is registered with an EventBus.
     */
    public class NetworkStatusListener {
        static {
            Loader.l(-1692595118);
        }
        /**
         * No threadMode is given, so EventBus uses POSTING and runs receive on whichever thread
         * posted the message.
         */
        @Subscribe
        public native void receive(NetworkStatusEventBus.Message message);
    }
    /**
     * Takes a whole array of permission names and returns a single boolean for the set.
     */
    public native boolean hasPermissions(String[] permissions);
    public static native void access$000(BaseActivity activity, boolean isOpen);
    public static native void d(final BaseActivity activity, final boolean isShow);
    public static native void blockDoubleClick(final View view);
    public static class FinishAndRemoveTaskWithRetry implements Runnable {
        static {
            Loader.l(-685071005);
            $baselib$COI();
        }
        private static native void $baselib$COI();
        private static long RETRY_DELAY_MS;
        private static long MAX_TRY_COUNT;
        /**
         * The activity and the counter live on the instance, so one Runnable posted repeatedly
         * keeps its count between runs.
         */
        private BaseActivity mActivity;
        private int mTryCount;
        private static native Object[] $baselib$Bfaacf270(BaseActivity activity);
        private static native void $baselib$Efaacf270(Object self, Object args);
        /**
         * There is no this(...) chain here, so the native builder runs after the implicit super()
         * with the fields still at their defaults.
         */
        public FinishAndRemoveTaskWithRetry(BaseActivity activity) {
            $baselib$Efaacf270(this, $baselib$Bfaacf270(activity));
        }
        @Override
        public native void run();
    }
    public static native void onViewPressEffect(View v);
    public interface OnSafeClickListener {
        void onClick(View v);
    }
    /**
     * Takes exactly the two values the BaseActivity$4 constructor stores.
     */
    public static native void setOnSafeClickListener(final View view, final OnSafeClickListener listener);
}
