/*
 * Runnable bound to one IntroActivity that also carries a type String and a Guava SettableFuture
 * named stop. run is native, and the static a, b and c and the three private static lmb$run
 * methods each take only a SettableFuture.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.SettableFuture;

class IntroActivity$9 implements Runnable {

	final IntroActivity this$0;

	final String val$type;

	/**
	 * Whichever of set or setException reaches this future first decides its outcome, and later
	 * completion attempts return false.
	 */
	final SettableFuture val$stop;

	static {
		Loader.l(492891036);
	}

	private static native Object[] $baselib$B85be60df(IntroActivity introactivity, String s, SettableFuture settablefuture);

	private static native void $baselib$E85be60df(Object obj, Object aobj);

	public IntroActivity$9(IntroActivity activity, String type, SettableFuture stop) {
		this$0 = activity;
		val$type = type;
		val$stop = stop;
		// The three fields are assigned before the native pair runs, and the second call receives
		// this instance with the array built from the same arguments.
		$baselib$E85be60df(this, $baselib$B85be60df(activity, type, stop));
	}

	public static native void a(SettableFuture settablefuture);

	public static native void b(SettableFuture settablefuture);

	public static native void c(SettableFuture settablefuture);

	private static native void lmb$run$0(SettableFuture settablefuture);

	private static native void lmb$run$1(SettableFuture settablefuture);

	private static native void lmb$run$2(SettableFuture settablefuture);

	@Override
	public native void run();
}
