/*
 * Wraps a final DigitalKeySyncDialog reference in a Callable whose native call() yields a Boolean,
 * the form a ListeningExecutorService accepts for submission.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import baselib.Loader;

import java.util.concurrent.Callable;

class DigitalKeySyncDialog$1 implements Callable<Boolean> {
    final DigitalKeySyncDialog this$0;

    static {
        Loader.l(1765826086);
    }

    public DigitalKeySyncDialog$1(DigitalKeySyncDialog dialog) {
        this$0 = dialog;
    }

    @Override
    public native Boolean call();
}
