/*
 * Keyboard listener for a SearchListActivity: it keeps the activity and passes each
 * shown-or-hidden change to the native onKeyboardChange as a boolean.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import D4.a_2;

import baselib.Loader;

class SearchListActivity$1 implements a_2 {
    final SearchListActivity this$0;

    static {
        Loader.l(-1194594397);
    }

    public SearchListActivity$1(SearchListActivity activity) {

        this.this$0 = activity;
    }

    @Override
    public native void onKeyboardChange(boolean isShown);
}
