/*
 * Declares an activity in which every method except its constructors is native. These cover
 * lifecycle callbacks, back handling, progress display, a boolean-returning sync step and
 * processing of car info from a JsonObject. Java loads baselib, calls Loader.l and $baselib$COI,
 * and keeps resetVin, targets, isShared and executor fields for the native code.
 * DigitalKeySyncDialog$1 and DigitalKeySyncDialog$2 each hold a final reference to an instance.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.JsonObject;

import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class DigitalKeySyncDialog extends BaseActivity {
    /**
     * It has no Java initializer, so it stays null unless native code sets it.
     */
    private static String TAG;
    String resetVin;
    private ListeningExecutorService listeningExecutorService;
    private ScheduledExecutorService executorService;
    private UiThreadExecutor uiThreadExecutor;
    String[] targets;
    boolean isShared;

    static {
        System.loadLibrary("baselib");
        Loader.l(1249821067);
        $baselib$COI();
    }

    // Native state is taken before the superclass constructor runs and applied after it.
    public DigitalKeySyncDialog() {
        this($baselib$B05c03365());
    }

    private DigitalKeySyncDialog(Object[] fields) {
        super();
        $baselib$E05c03365(this, fields);
    }

    private static native Object[] $baselib$B05c03365();

    private static native void $baselib$E05c03365(Object instance, Object fields);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    private native boolean syncDigitalKey();

    @Override
    public native void onBackPressed();

    public native void showProgress(boolean isShow);

    @Override
    public native void onDestroy();

    private static native void $baselib$COI();

    /**
     * It is public and static with the instance passed in, so the nested Callable and
     * FutureCallback classes, which hold only a dialog reference, can invoke it.
     */
    public static native boolean access$000(DigitalKeySyncDialog instance);

    private native void bleDisconnect(Activity activity);

    private native void processVerifyCarInfo(@NonNull JsonObject carInfo);
}
