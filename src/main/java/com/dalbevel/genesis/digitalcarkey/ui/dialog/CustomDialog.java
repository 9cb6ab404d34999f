package com.dalbevel.genesis.digitalcarkey.ui.dialog;

/**
 * Stand-in: a type that only the native screens name; the least that compiles. The screens'
 * bodies live in the missing baselib library.
 */
public class CustomDialog {
    public interface CustomDialogListener
            extends com.dalbevel.genesis.digitalcarkey.ui.dialog.CustomDialogListener {
    }
}
