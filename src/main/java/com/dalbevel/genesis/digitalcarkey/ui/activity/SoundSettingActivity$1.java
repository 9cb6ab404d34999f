/*
 * Checked-change listener for SoundSettingActivity. Its native onCheckedChanged receives the
 * toggled button and its new state whenever that state changes, whether from the user or from
 * setChecked.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.widget.CompoundButton;

import baselib.Loader;

class SoundSettingActivity$1 implements CompoundButton.OnCheckedChangeListener {

        @Override
        public native void onCheckedChanged(CompoundButton compoundButton, boolean isChecked);
        
        final SoundSettingActivity this$0;

        static {
            Loader.l(-896263137);
        }

        public SoundSettingActivity$1(SoundSettingActivity activity) {
            this.this$0 = activity;
        }
    }
