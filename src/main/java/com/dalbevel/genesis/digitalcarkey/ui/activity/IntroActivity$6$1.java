/*
 * ResultCallback created by an IntroActivity$6 call that also carries a Guava SettableFuture. The
 * constructor stores both before its native pair runs, and onSuccess and onFailure are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.SettableFuture;
import com.welvara.digitalkey.securestorage.tee.ResultCallback;

import errors.CallbackError;

class IntroActivity$6$1 implements ResultCallback {

	final IntroActivity$6 this$1;

	/**
	 * A SettableFuture completes once. After the first set or setException, later attempts return
	 * false and leave the stored outcome unchanged.
	 */
	final SettableFuture val$settableFuture;

	static {
		Loader.l(921192685);
	}

	private static native Object[] $baselib$B820def83(IntroActivity$6 intro_activity$6, SettableFuture settablefuture);

	private static native void $baselib$E820def83(Object obj, Object aobj);

	public IntroActivity$6$1(IntroActivity$6 callable, SettableFuture settableFuture) {
		this$1 = callable;
		val$settableFuture = settableFuture;
		$baselib$E820def83(this, $baselib$B820def83(callable, settableFuture));
	}

	@Override
	public native void onFailure(CallbackError callbackerror);

	// ResultCallback
	@Override
	public native void onSuccess();
}
