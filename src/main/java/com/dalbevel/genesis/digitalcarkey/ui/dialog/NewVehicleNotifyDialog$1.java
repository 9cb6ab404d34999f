/*
 * A Runnable holding a final reference to a NewVehicleNotifyDialog. run, the private lmb$run$0 and
 * the static a, which receives the instance explicitly, are all native.
 */
package com.dalbevel.genesis.digitalcarkey.ui.dialog;

import baselib.Loader;

class NewVehicleNotifyDialog$1 implements Runnable {
    final NewVehicleNotifyDialog this$0;

    static {
        Loader.l(-1749257477);
    }

    public NewVehicleNotifyDialog$1(NewVehicleNotifyDialog dialog) {
        this$0 = dialog;
    }

    @Override
    public native void run();

    private native void lmb$run$0();

    public static native void a(NewVehicleNotifyDialog$1 instance);
}
