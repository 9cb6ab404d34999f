/*
 * Click listener built from a KeyShareActivity$4 owner and a Dialog, and its onClick is native.
 * Both values are stored in final fields before the native constructor step receives them.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;
import android.view.View;

import baselib.Loader;

class KeyShareActivity$4$1 implements View.OnClickListener {
    final KeyShareActivity$4 this$1;
    final Dialog val$dialog;

    static {
        Loader.l(1474537256);
    }

    private static native Object[] $baselib$Bd6f9a40f(KeyShareActivity$4 owner, Dialog dialog);

    private static native void $baselib$Ed6f9a40f(Object instance, Object args);

    public KeyShareActivity$4$1(KeyShareActivity$4 owner, Dialog dialog) {
        this$1 = owner;
        val$dialog = dialog;
        $baselib$Ed6f9a40f(this, $baselib$Bd6f9a40f(owner, dialog));
    }

    @Override
    public native void onClick(View v);
}
