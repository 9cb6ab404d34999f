/*
 * TimerTask bound to one DkRegisterActivity; a java.util.Timer runs its native run() on the
 * timer's background thread.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

import java.util.TimerTask;

class DkRegisterActivity$3 extends TimerTask {
    final DkRegisterActivity this$0;

    static {
        Loader.l(699310930);
    }

    public DkRegisterActivity$3(DkRegisterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void run();
}
