/*
 * ResultCallback that keeps the activity, a TeeSecureStorage and the isNetworkAvailable flag, all
 * final and fixed at construction. Its success and failure handling are native, with onFailure
 * receiving a CallbackError.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.welvara.digitalkey.securestorage.tee.ResultCallback;
import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;

import errors.CallbackError;

class IntroActivity$5 implements ResultCallback {

	final IntroActivity this$0;

	final TeeSecureStorage val$teeStorage;

	final boolean val$isNetworkAvailable;

	static {
		Loader.l(-1039965758);
	}

	private static native Object[] $baselib$B41f17867(IntroActivity introactivity, TeeSecureStorage teesecurestorage, boolean flag);

	private static native void $baselib$E41f17867(Object obj, Object aobj);

	public IntroActivity$5(IntroActivity activity, TeeSecureStorage teeStorage, boolean isNetworkAvailable) {
		this$0 = activity;
		val$teeStorage = teeStorage;
		val$isNetworkAvailable = isNetworkAvailable;
		// The three captured values are stored before this runs, and the second native call gets
		// this instance with the array built from the same three arguments.
		$baselib$E41f17867(this, $baselib$B41f17867(activity, teeStorage, isNetworkAvailable));
	}

	@Override
	public native void onFailure(CallbackError callbackerror);

	// ResultCallback
	@Override
	public native void onSuccess();

	/**
	 * Static, and takes the callback as an explicit argument, so it needs no receiver.
	 */
	public static native void a(IntroActivity$5 callback);

	private native void lmb$onFailure$0();
}
