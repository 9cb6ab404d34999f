/*
 * Group-expand listener created with a NoticeActivity$2 owner. Its native onGroupExpand receives
 * the position of the group that was expanded.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.widget.ExpandableListView;

import baselib.Loader;

class NoticeActivity$2$1 implements ExpandableListView.OnGroupExpandListener {
    /**
     * Has no initializer here, so it starts at 0 unless the native constructor step sets it. It
     * keeps its value across onGroupExpand calls on the same instance.
     */
    int previousGroup;
    final NoticeActivity$2 this$1;

    static {
        Loader.l(-985957168);
    }

    private static native Object[] $baselib$B932ef848(NoticeActivity$2 owner);

    private static native void $baselib$E932ef848(Object instance, Object args);

    public NoticeActivity$2$1(NoticeActivity$2 owner) {
        this$1 = owner;
        $baselib$E932ef848(this, $baselib$B932ef848(owner));
    }

    @Override
    public native void onGroupExpand(int groupPosition);
}
