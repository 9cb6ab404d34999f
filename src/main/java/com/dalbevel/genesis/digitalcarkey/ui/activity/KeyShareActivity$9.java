/*
 * Second date-picker listener with the same shape as KeyShareActivity$8. Its native onDateSet gets
 * a zero-based month, so December arrives as 11.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import baselib.Loader;

class KeyShareActivity$9 implements DatePickerDialog.OnDateSetListener {
    final KeyShareActivity this$0;

    static {
        Loader.l(-485009128);
    }

    public KeyShareActivity$9(KeyShareActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onDateSet(DatePicker view, int year, int month, int day);
}
