/*
 * Click listener holding an IntroActivity$4 listener and a Dialog captured at construction;
 * onClick itself is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;
import android.view.View;

import baselib.Loader;

class IntroActivity$4$1 implements android.view.View.OnClickListener {

	final Dialog val$dialog;

	final IntroActivity$4 this$1;

	static {
		Loader.l(-1592377625);
	}

	private static native Object[] $baselib$Bafc0501f(IntroActivity$4 customdialoglistener, Dialog dialog);

	private static native void $baselib$Eafc0501f(Object obj, Object aobj);

	public IntroActivity$4$1(IntroActivity$4 listener, Dialog dialog) {
		this$1 = listener;
		val$dialog = dialog;
		// The captured fields are assigned first, so they hold their values before the native pair
		// receives this instance and the array built from the two arguments.
		$baselib$Eafc0501f(this, $baselib$Bafc0501f(listener, dialog));
	}

	@Override
	public native void onClick(View view);
}
