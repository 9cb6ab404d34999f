/*
 * Dialog button listener for a SearchListActivity that stores only the activity; which button was
 * pressed reaches the native onClick as which.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.content.DialogInterface;

import baselib.Loader;

class SearchListActivity$5 implements DialogInterface.OnClickListener {
    final SearchListActivity this$0;

    static {
        Loader.l(-1494783464);
    }

    public SearchListActivity$5(SearchListActivity activity) {

        this.this$0 = activity;
    }

    @Override
    public native void onClick(DialogInterface dialog, int which);
}
