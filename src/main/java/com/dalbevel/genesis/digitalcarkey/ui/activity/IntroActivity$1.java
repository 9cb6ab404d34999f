/*
 * Dialog listener bound to one IntroActivity. Its only Java state is that activity, and onCreate,
 * which receives the created Dialog, is native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.app.Dialog;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.ui.dialog.CustomDialog;

/**
 * Custom dialog listener
 */
class IntroActivity$1 implements CustomDialog.CustomDialogListener
{
	final IntroActivity this$0;

	static
	{
		Loader.l(-693781323);
	}

	public IntroActivity$1(IntroActivity activity)
	{
		this$0 = activity;
	}

	// CustomDialogListener
	@Override
	public native void onCreate(final Dialog dialog);
}
