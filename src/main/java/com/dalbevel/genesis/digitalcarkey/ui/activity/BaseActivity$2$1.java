/*
 * Click listener that stores its BaseActivity$2 and a Dialog and hands both to native
 * initialization when it is created.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;
import android.view.View;

import baselib.Loader;

class BaseActivity$2$1 implements View.OnClickListener {
    final BaseActivity$2 this$1;
    final Dialog val$dialog;
    static {
        Loader.l(354159152);
    }
    private static native Object[] $baselib$B1ba328ad(BaseActivity$2 outer, Dialog dialog);
    private static native void $baselib$E1ba328ad(Object self, Object args);
    public BaseActivity$2$1(BaseActivity$2 outer, Dialog dialog) {
        this.this$1 = outer;
        this.val$dialog = dialog;
        // The fields are set before this call, so the native initializer sees them on the instance
        // and also in the array built from outer and dialog.
        $baselib$E1ba328ad(this, $baselib$B1ba328ad(outer, dialog));
    }
    @Override
    public native void onClick(View v);
}
