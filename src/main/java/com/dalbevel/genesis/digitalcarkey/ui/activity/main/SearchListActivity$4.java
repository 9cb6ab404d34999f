/*
 * Dialog button listener for a SearchListActivity that captures a view and an on/off flag when it
 * is built, so the native onClick can act on both when a button is pressed.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.DialogInterface;
import android.view.View;

import baselib.Loader;

class SearchListActivity$4 implements DialogInterface.OnClickListener {
    final SearchListActivity this$0;
        final View val$view;
        final boolean val$isTurnOn;

    static {
        Loader.l(-1270852049);
    }

    private static native Object[] $baselib$B4768278d(SearchListActivity activity, View view, boolean isTurnOn);

    private static native void $baselib$E4768278d(Object target, Object state);

    public SearchListActivity$4(SearchListActivity activity, View view, boolean isTurnOn) {

        this.this$0 = activity;
    this.val$view = view;
    this.val$isTurnOn = isTurnOn;
        // This runs after all three fields are assigned. The B helper builds a state array from
        // the same three arguments, and the E helper receives it together with this instance.
        $baselib$E4768278d(this, $baselib$B4768278d(activity, view, isTurnOn));
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
