/*
 * Second time-picker listener with the same shape as KeyShareActivity$10. Its native onTimeSet
 * receives hourOfDay in 0–23 and minute in 0–59 from TimePickerDialog.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import baselib.Loader;

class KeyShareActivity$11 implements TimePickerDialog.OnTimeSetListener {
    final KeyShareActivity this$0;

    static {
        Loader.l(-786631990);
    }

    public KeyShareActivity$11(KeyShareActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onTimeSet(TimePicker view, int hourOfDay, int minute);
}
