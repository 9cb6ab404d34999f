/*
 * Date-picker listener for KeyShareActivity whose native onDateSet receives the year, the day and
 * a month that DatePickerDialog counts from 0, so January arrives as 0.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import baselib.Loader;

class KeyShareActivity$8 implements DatePickerDialog.OnDateSetListener {
    final KeyShareActivity this$0;

    static {
        Loader.l(1214800990);
    }

    public KeyShareActivity$8(KeyShareActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onDateSet(DatePicker view, int year, int month, int day);
}
