/*
 * Click listener that keeps an IntroActivity$1 listener and a Dialog, both fixed at construction,
 * while its onClick is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;
import android.view.View;

import baselib.Loader;

class IntroActivity$1$1 implements android.view.View.OnClickListener {

	final Dialog val$dialog;

	final IntroActivity$1 this$1;

	static {
		Loader.l(228395639);
	}

	private static native Object[] $baselib$B110d9319(IntroActivity$1 customdialoglistener, Dialog dialog);

	private static native void $baselib$E110d9319(Object obj, Object aobj);

	public IntroActivity$1$1(IntroActivity$1 listener, Dialog dialog) {
		this$1 = listener;
		val$dialog = dialog;
		// Both fields are already set here, and the second native call receives this instance with
		// the array built from the same two arguments.
		$baselib$E110d9319(this, $baselib$B110d9319(listener, dialog));
	}

	@Override
	public native void onClick(View view);
}
