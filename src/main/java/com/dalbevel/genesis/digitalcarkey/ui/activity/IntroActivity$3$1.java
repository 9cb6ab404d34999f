/*
 * Click listener tied to an IntroActivity$3 listener and a Dialog that are fixed when it is built,
 * with native onClick handling.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;
import android.view.View;

import baselib.Loader;

class IntroActivity$3$1 implements android.view.View.OnClickListener {

	final Dialog val$dialog;

	final IntroActivity$3 this$1;

	static {
		Loader.l(1911821744);
	}

	private static native Object[] $baselib$B7ada111d(IntroActivity$3 customdialoglistener, Dialog dialog);

	private static native void $baselib$E7ada111d(Object obj, Object aobj);

	public IntroActivity$3$1(IntroActivity$3 listener, Dialog dialog) {
		this$1 = listener;
		val$dialog = dialog;
		// Runs once both fields are stored, and the array from the first call, built from the same
		// listener and dialog, goes with this instance to the second.
		$baselib$E7ada111d(this, $baselib$B7ada111d(listener, dialog));
	}

	@Override
	public native void onClick(View view);
}
