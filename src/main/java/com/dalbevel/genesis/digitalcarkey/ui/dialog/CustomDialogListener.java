/*
 * Defines a callback whose single method, onCreate, receives a Dialog.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import android.app.Dialog;

public interface CustomDialogListener {
    void onCreate(Dialog dialog);
}
