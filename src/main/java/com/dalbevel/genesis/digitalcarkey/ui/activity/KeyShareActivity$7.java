/*
 * Checked-change listener built from the owning activity and a CheckBox, whose onCheckedChanged is
 * native. Both values are stored before the native constructor step runs.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import baselib.Loader;

class KeyShareActivity$7 implements CompoundButton.OnCheckedChangeListener {
    final KeyShareActivity this$0;
    /**
     * This CheckBox is fixed at construction, so it can differ from the buttonView that
     * onCheckedChanged receives.
     */
    final CheckBox val$checkBox;

    static {
        Loader.l(-1564487958);
    }

    private static native Object[] $baselib$Bd56e0cb5(KeyShareActivity activity, CheckBox checkBox);

    private static native void $baselib$Ed56e0cb5(Object instance, Object args);

    public KeyShareActivity$7(KeyShareActivity activity, CheckBox checkBox) {
        this$0 = activity;
        val$checkBox = checkBox;
        $baselib$Ed56e0cb5(this, $baselib$Bd56e0cb5(activity, checkBox));
    }

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
