/*
 * Callable bound to one IntroActivity. Its only method, call, is native and returns a boxed
 * Boolean, which may be null.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import java.util.concurrent.Callable;

class IntroActivity$6 implements Callable<Boolean> {

	final IntroActivity this$0;

	static {
		Loader.l(-1681344887);
	}

	public IntroActivity$6(IntroActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public native Boolean call();
}
