/*
 * Gson type token for ArrayList<String>. Subclassing keeps the generic argument at run time, so
 * JSON can be read into that exact list type.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SearchListActivity$6 extends TypeToken<ArrayList<String>> {
    final SearchListActivity this$0;

    public SearchListActivity$6(SearchListActivity activity) {

        this.this$0 = activity;
    }
}
