/*
 * Click listener that keeps the BaseActivity$1 it belongs to and a Dialog, and passes both to
 * native setup when it is constructed.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;
import android.view.View;

import baselib.Loader;

class BaseActivity$1$1 implements View.OnClickListener {
    final BaseActivity$1 this$1;
    final Dialog val$dialog;
    static {
        Loader.l(-180005423);
    }
    private static native Object[] $baselib$Be6bce9ab(BaseActivity$1 outer, Dialog dialog);
    private static native void $baselib$Ee6bce9ab(Object self, Object args);
    public BaseActivity$1$1(BaseActivity$1 outer, Dialog dialog) {
        this.this$1 = outer;
        this.val$dialog = dialog;
        // Runs after both fields are assigned, so the native call can read them from this as well
        // as from the array built from the same two arguments.
        $baselib$Ee6bce9ab(this, $baselib$Be6bce9ab(outer, dialog));
    }
    @Override
    public native void onClick(View v);
}
