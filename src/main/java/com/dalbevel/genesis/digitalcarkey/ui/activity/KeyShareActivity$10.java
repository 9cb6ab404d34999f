/*
 * Time-picker listener for KeyShareActivity whose onTimeSet is native. Android passes the chosen
 * hour (0–23) and minute, and the constructor only stores the owning activity.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import baselib.Loader;

class KeyShareActivity$10 implements TimePickerDialog.OnTimeSetListener {
    final KeyShareActivity this$0;

    static {
        Loader.l(1950844494);
    }

    public KeyShareActivity$10(KeyShareActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onTimeSet(TimePicker view, int hourOfDay, int minute);
}
