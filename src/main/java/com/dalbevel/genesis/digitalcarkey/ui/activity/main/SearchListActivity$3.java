/*
 * Editor-action listener for a SearchListActivity text field. The native onEditorAction receives
 * the action id and key event, and its boolean return tells Android whether the action was
 * consumed.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.view.KeyEvent;
import android.widget.TextView;

import baselib.Loader;

class SearchListActivity$3 implements TextView.OnEditorActionListener {
    final SearchListActivity this$0;

    static {
        Loader.l(-449253378);
    }

    public SearchListActivity$3(SearchListActivity activity) {

        this.this$0 = activity;
    }

    @Override
    public native boolean onEditorAction(TextView view, int actionId, KeyEvent event);
}
