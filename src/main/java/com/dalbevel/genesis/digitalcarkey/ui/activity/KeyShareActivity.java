/*
 * Declares an Android activity, built on BaseActivity, in which every lifecycle callback, click
 * handler, date helper and request method is native. The Java side holds only fields and
 * signatures. The numbered KeyShareActivity$ listener, callback and task classes each keep a
 * reference to this activity. Construction runs native code both before and after BaseActivity's
 * constructor.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityKeyShareBinding;
import com.dalbevel.genesis.digitalcarkey.storage.PhoneKeyInfo;
import com.dalbevel.genesis.digitalcarkey.storage.VehicleInfo;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.JsonElement;

import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class KeyShareActivity extends BaseActivity {

    /**
     * Until the static block completes, these fields hold the Java defaults: MIN_HOUR is 0 and TAG
     * is null.
     */
    private static int MIN_HOUR;
    private static String TAG;

    /**
     * These executors are not set in Java code here. A ListeningExecutorService returns
     * ListenableFutures, which is the type that FutureCallbacks such as KeyShareActivity$1 and
     * KeyShareActivity$6 attach to.
     */
    UiThreadExecutor uiThreadExecutor;

    ListeningExecutorService listeningExecutorService;

    ScheduledExecutorService executorService;

    boolean enableRspa;

    boolean needDkSync;

    private ActivityKeyShareBinding binding;
    private VehicleInfo vehicleInfo;
    private String vehicleUid;

    private Calendar calShareStartDate;
    private Calendar calShareEndDate;

    private PhoneKeyInfo shareableKey;

    // Loads the native library, registers this class's natives and sets the static fields
    static {
        // The library loads first in this block because a native method called before its
        // implementation is available throws UnsatisfiedLinkError.
        System.loadLibrary("baselib");
        Loader.l(-1813596967);
        $baselib$COI();
    }

    private static native Object[] $baselib$B10b11d23();

    private static native void $baselib$COI();

    private static native void $baselib$E10b11d23(Object instance, Object args);

    // Native code prepares the initial state before the super constructor and applies it afterwards
    public KeyShareActivity() {
        // Android creates activities through a public no-argument constructor. Java allows no
        // statement before this(...), so the native preparation runs as the argument expression
        // instead.
        this($baselib$B10b11d23());
    }

    /**
     * Passes the prepared Object[] to $baselib$E10b11d23 only after super() returns, when the
     * BaseActivity part is fully built.
     */
    private KeyShareActivity(Object[] args) {
        super();
        $baselib$E10b11d23(this, args);
    }

    /**
     * Static natives that take the activity as their first argument. Pairs such as access$000 and
     * access$002 share a value type: one returns the value and the other also takes a new one.
     */
    public static native PhoneKeyInfo access$000(KeyShareActivity activity);

    public static native PhoneKeyInfo access$002(KeyShareActivity activity, PhoneKeyInfo key);

    public static native void access$100(KeyShareActivity activity);

    /**
     * access$1000, access$1200 and access$800 each return an int from two Calendars or two Dates.
     * These are the same signatures as compareToCalendar, compareToCalendar2 and compareToDate.
     */
    public static native int access$1000(KeyShareActivity activity, Calendar c1, Calendar c2);

    public static native void access$1100(KeyShareActivity activity);

    public static native int access$1200(KeyShareActivity activity, Calendar c1, Calendar c2);

    public static native String access$1300(KeyShareActivity activity, Date date);

    public static native ActivityKeyShareBinding access$1400(KeyShareActivity activity);

    public static native void access$200(KeyShareActivity activity);

    public static native void access$300(KeyShareActivity activity);

    public static native void access$400(KeyShareActivity activity);

    public static native String access$500(KeyShareActivity activity);

    public static native VehicleInfo access$600(KeyShareActivity activity);

    public static native Calendar access$700(KeyShareActivity activity);

    public static native Calendar access$702(KeyShareActivity activity, Calendar calendar);

    public static native int access$800(KeyShareActivity activity, Date d1, Date d2);

    public static native Calendar access$900(KeyShareActivity activity);

    public static native Calendar access$902(KeyShareActivity activity, Calendar calendar);

    public static native PhoneKeyInfo e(KeyShareActivity activity);

    public static native void f(KeyShareActivity activity);

    public static native void g(KeyShareActivity activity);

    public static native void h(KeyShareActivity activity);

    public static native void i(KeyShareActivity activity);

    public static native void j(KeyShareActivity activity);

    private native void init();

    private native void goContactActivity();

    private native void initDate();

    /**
     * getDefaultFormat, getFormatTime, getFormatDay and logFormat turn a Date into text, and
     * getDefaultParse goes from text back to a Date.
     */
    private native String getDefaultFormat(Date date);

    private native Date dateFormat(Date date);

    private native Date getDefaultParse(String dateStr);

    private native void setUI();

    private native String getFormatTime(Date date);

    private native String getFormatDay(Date date);

    private native String logFormat(Date date);

    private native int compareToDate(Date d1, Date d2);

    private native int compareToCalendar(Calendar c1, Calendar c2);

    /**
     * Returns a boolean and is declared with five native private helpers, lmb$checkInputData$0 to
     * lmb$checkInputData$4.
     */
    private native boolean checkInputData();

    private native void lmb$checkInputData$0();

    private native void lmb$checkInputData$1();

    private native void lmb$checkInputData$2();

    private native void lmb$checkInputData$3();

    private native void lmb$checkInputData$4();

    private native int compareToCalendar2(Calendar c1, Calendar c2);

    private native void checkedAllNfcCommand(boolean isChecked);

    private native void reqKeyShare_Auth();

    /**
     * Takes a control-token string, the same kind of value that KeyShareActivity$5 captures.
     */
    private native void reqKeyShare(String controlToken);

    private native void showDkSyncInfoPop();

    private native void updateInputData();

    public native void onCheckBoxChanged(CompoundButton buttonView, boolean isChecked);

    private native void checkedAllRkeCommand(boolean isChecked);

    public native void onSetDateClick(View view);

    public native void onShareButtonClick(View view);

    public native void onClick(View view);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    @Override
    public native boolean hasPermissions(String[] permissions);

    @Override
    public native void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    @Override
    public native void onDestroy();

    /**
     * These fields have no initializer, so each stays null unless native code stores a listener in
     * it. Their types match KeyShareActivity$8 and KeyShareActivity$9 for dates, and
     * KeyShareActivity$10 and KeyShareActivity$11 for times.
     */
    private DatePickerDialog.OnDateSetListener startDateSetListener;
    private DatePickerDialog.OnDateSetListener endDateSetListener;
    private TimePickerDialog.OnTimeSetListener startTimeSetListener;
    private TimePickerDialog.OnTimeSetListener endTimeSetListener;

    private native PhoneKeyInfo getShareableDigitalKey();

    /**
     * This is an inner class, not a static one, so each instance is tied to an enclosing
     * KeyShareActivity. Its native compare orders JsonElement values, the element type that
     * KeyShareActivity$3 describes.
     */
    public class HmaDKComparator implements Comparator<JsonElement> {

        static {
            Loader.l(-1132811537);
        }

        @Override
        public native int compare(JsonElement e1, JsonElement e2);
    }
}
