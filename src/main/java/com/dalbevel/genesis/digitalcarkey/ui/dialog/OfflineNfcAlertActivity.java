/*
 * Declares an activity in which every method except its two constructors is native. Java loads
 * baselib, calls Loader.l and keeps the isRke flag.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.activity.BaseActivity;

public class OfflineNfcAlertActivity extends BaseActivity {
    /**
     * It starts as false because it has no initializer, and no Java code in this class assigns it.
     */
    boolean isRke;

    static {
        System.loadLibrary("baselib");
        Loader.l(1692364251);
    }

    // Native state is taken before the superclass constructor runs and applied after it.
    public OfflineNfcAlertActivity() {
        this($baselib$B32ef08ec());
    }

    /**
     * Java allows only a static expression as the argument of this(...), which is why the array
     * arrives through this private overload rather than being fetched inside it.
     */
    private OfflineNfcAlertActivity(Object[] fields) {
        super();
        $baselib$E32ef08ec(this, fields);
    }

    private static native Object[] $baselib$B32ef08ec();

    private static native void $baselib$E32ef08ec(Object instance, Object fields);

    @Override
    public native void onCreate(@Nullable Bundle savedInstanceState);

    public native void onButtonClick(View view);

    @Override
    public native void onDestroy();
}
