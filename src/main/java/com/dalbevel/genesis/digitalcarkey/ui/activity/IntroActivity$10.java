/*
 * Holds two static int arrays for the HttpRequestException and DkcException error types. The shown
 * code fills them only through the native call in the static initializer.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class IntroActivity$10 {
	static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$network$HttpRequest$HttpRequestException$ErrorType;
	static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$network$exception$DkcException$ErrorType;

	static {
		Loader.l(-1308921405);
		// Runs after Loader.l, and both arrays are still null before this call.
		$baselib$COI();
	}

	private static native void $baselib$COI();
}
