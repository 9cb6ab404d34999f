/*
 * Text watcher for a SearchListActivity. The edited view calls beforeTextChanged, onTextChanged
 * and afterTextChanged around each edit. All three are native, so the Java part only holds the
 * activity that they work on.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import android.text.Editable;
import android.text.TextWatcher;

import baselib.Loader;

class SearchListActivity$2 implements TextWatcher {
    final SearchListActivity this$0;

    static {
        Loader.l(701758759);
    }

    public SearchListActivity$2(SearchListActivity activity) {

        this.this$0 = activity;
    }

    @Override
    public native void afterTextChanged(Editable editable);

    @Override
    public native void beforeTextChanged(CharSequence text, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence text, int start, int before, int count);
}
