/*
 * Runnable that holds a Guava ListenableFuture together with the owning NoticeActivity, and whose
 * run method is native. The future is stored before the native constructor step runs.
 * NoticeActivity$2$1 takes an instance of this class as its owner.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.ListenableFuture;

class NoticeActivity$2 implements Runnable {
    final NoticeActivity this$0;
    final ListenableFuture val$f;

    static {
        Loader.l(-1715808137);
    }

    private static native Object[] $baselib$Bdb1e69ab(NoticeActivity activity, ListenableFuture future);

    private static native void $baselib$Edb1e69ab(Object instance, Object args);

    public NoticeActivity$2(NoticeActivity activity, ListenableFuture future) {
        this$0 = activity;
        val$f = future;
        $baselib$Edb1e69ab(this, $baselib$Bdb1e69ab(activity, future));
    }

    @Override
    public native void run();
}
