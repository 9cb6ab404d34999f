/*
 * A Runnable holding a final reference to a NewShareVehicleNotifyDialog. run, the private
 * lmb$run$0 and the static a, which takes an instance explicitly, are all native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import baselib.Loader;

class NewShareVehicleNotifyDialog$1 implements Runnable {
    final NewShareVehicleNotifyDialog this$0;

    static {
        Loader.l(-1891800051);
    }

    public NewShareVehicleNotifyDialog$1(NewShareVehicleNotifyDialog dialog) {
        this$0 = dialog;
    }

    @Override
    public native void run();

    private native void lmb$run$0();

    public static native void a(NewShareVehicleNotifyDialog$1 instance);
}
