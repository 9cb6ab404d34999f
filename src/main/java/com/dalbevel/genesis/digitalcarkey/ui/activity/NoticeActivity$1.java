/*
 * Scroll listener for NoticeActivity with native callbacks. onScrollStateChanged receives an
 * AbsListView scroll state, and onScroll receives the first visible index along with the visible
 * and total item counts.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.widget.AbsListView;

import baselib.Loader;

class NoticeActivity$1 implements AbsListView.OnScrollListener {
    final NoticeActivity this$0;

    static {
        Loader.l(-1993579195);
    }

    public NoticeActivity$1(NoticeActivity activity) {
        this$0 = activity;
    }

    @Override
    public native void onScrollStateChanged(AbsListView view, int scrollState);

    @Override
    public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
