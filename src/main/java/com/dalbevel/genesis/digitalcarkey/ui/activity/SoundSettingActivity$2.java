/*
 * A second checked-change listener bound to the same activity. Its native onCheckedChanged handles
 * a different toggle's new state each time it flips.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.widget.CompoundButton;

import baselib.Loader;

class SoundSettingActivity$2 implements CompoundButton.OnCheckedChangeListener {

    @Override
    public native void onCheckedChanged(CompoundButton compoundButton, boolean isChecked);
    
    final SoundSettingActivity this$0;

    static {
        Loader.l(-604777503);
    }

    public SoundSettingActivity$2(SoundSettingActivity activity) {
        this.this$0 = activity;
    }
}
