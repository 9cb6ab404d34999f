/*
 * Dialog listener holding only its IntroActivity. Its onCreate receives the built Dialog and is
 * native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.dialog.CustomDialog;

class IntroActivity$3 implements CustomDialog.CustomDialogListener {

	final IntroActivity this$0;

	static {
		Loader.l(-1416164348);
	}

	public IntroActivity$3(IntroActivity activity) {
		this.this$0 = activity;
	}

	// CustomDialogListener
	@Override
	public native void onCreate(Dialog dialog);
}
