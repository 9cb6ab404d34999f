/*
 * Guava FutureCallback for a Boolean result, tied to one IntroActivity. onSuccess gets the value,
 * which may be null, and onFailure gets the Throwable; both are native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import com.google.common.util.concurrent.FutureCallback;

class IntroActivity$2 implements FutureCallback<Boolean> {

	final IntroActivity this$0;

	static {
		Loader.l(1064927298);
	}

	public IntroActivity$2(IntroActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native void onFailure(Throwable throwable);

	@Override
	public native void onSuccess(Boolean bool);
}
