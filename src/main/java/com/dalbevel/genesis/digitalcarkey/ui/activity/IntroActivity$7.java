/*
 * Guava FutureCallback over a Boolean, tied to one IntroActivity. Both onSuccess, whose value may
 * be null, and onFailure, which gets the Throwable, are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.FutureCallback;

class IntroActivity$7 implements FutureCallback<Boolean> {

	final IntroActivity this$0;

	static {
		Loader.l(-1261788379);
	}

	public IntroActivity$7(IntroActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onFailure(Throwable throwable);

	@Override
	public native void onSuccess(Boolean bool);
}
