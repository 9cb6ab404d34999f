/*
 * Click listener that holds a RecentAdapter and an int position for the native onClick to use.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.view.View;

import baselib.Loader;

class SearchListActivity$RecentAdapter$2 implements View.OnClickListener {
    final SearchListActivity.RecentAdapter this$1;
        final int val$position;

    static {
        Loader.l(1471258154);
    }

    private static native Object[] $baselib$Bfb761050(SearchListActivity.RecentAdapter adapter, int position);

    private static native void $baselib$Efb761050(Object target, Object state);

    public SearchListActivity$RecentAdapter$2(SearchListActivity.RecentAdapter adapter, int position) {

        this.this$1 = adapter;
    // The int is copied when the listener is built, so later changes to the adapter's data do not
    // update it.
    this.val$position = position;
        // Native setup runs after both fields are set, with a state array built from the same
        // adapter and position.
        $baselib$Efb761050(this, $baselib$Bfb761050(adapter, position));
    }

    @Override
    public native void onClick(View view);
}
