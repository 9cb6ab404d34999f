/*
 * Click listener that holds a RecentAdapter and one search word. The native onClick uses them when
 * the clicked view fires.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.view.View;

import baselib.Loader;

class SearchListActivity$RecentAdapter$1 implements View.OnClickListener {
    final SearchListActivity.RecentAdapter this$1;
        final String val$searchWord;

    static {
        Loader.l(1377295467);
    }

    private static native Object[] $baselib$B4da3e390(SearchListActivity.RecentAdapter adapter, String searchWord);

    private static native void $baselib$E4da3e390(Object target, Object state);

    public SearchListActivity$RecentAdapter$1(SearchListActivity.RecentAdapter adapter, String searchWord) {

        this.this$1 = adapter;
    this.val$searchWord = searchWord;
        // Native setup runs last, after both captured fields are stored. The B helper turns the
        // same adapter and word into a state array, and the E helper receives that array with this
        // listener.
        $baselib$E4da3e390(this, $baselib$B4da3e390(adapter, searchWord));
    }

    @Override
    public native void onClick(View view);
}
