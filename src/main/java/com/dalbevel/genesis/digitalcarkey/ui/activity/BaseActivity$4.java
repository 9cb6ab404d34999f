/*
 * Click listener holding a View and a BaseActivity.OnSafeClickListener, the same two values
 * BaseActivity.setOnSafeClickListener takes, and its onClick is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.view.View;

import baselib.Loader;

class BaseActivity$4 implements View.OnClickListener {
    final View val$view;
    final BaseActivity.OnSafeClickListener val$listener;
    static {
        Loader.l(-1912665736);
    }
    private static native Object[] $baselib$Ba4cdbd09(View view, BaseActivity.OnSafeClickListener listener);
    private static native void $baselib$Ea4cdbd09(Object self, Object args);
    public BaseActivity$4(View view, BaseActivity.OnSafeClickListener listener) {
        this.val$view = view;
        this.val$listener = listener;
        // Both fields are assigned before this native call, so it can read them from the instance.
        $baselib$Ea4cdbd09(this, $baselib$Ba4cdbd09(view, listener));
    }
    @Override
    public native void onClick(View v);
}
