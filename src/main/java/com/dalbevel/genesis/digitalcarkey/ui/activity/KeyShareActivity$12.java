/*
 * Runnable that carries five strings together with the owning KeyShareActivity, and whose run
 * method is native. The constructor stores every argument before it calls into native code.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class KeyShareActivity$12 implements Runnable {
    final KeyShareActivity this$0;

    final String val$name;
    final String val$number;
    final String val$firstName;
    final String val$lastName;
    final String val$email;

    static {
        Loader.l(1422513656);
    }

    private static native Object[] $baselib$B06133196(KeyShareActivity activity, String name, String number, String firstName,
            String lastName, String email);

    private static native void $baselib$E06133196(Object instance, Object args);

    public KeyShareActivity$12(KeyShareActivity activity, String name, String number, String firstName, String lastName, String email) {
        this$0 = activity;
        val$name = name;
        val$number = number;
        val$firstName = firstName;
        val$lastName = lastName;
        val$email = email;
        // B receives the same arguments and returns an Object[] that E then applies to this
        // instance. The final fields are assigned first, so they are already populated when the
        // native step runs.
        $baselib$E06133196(this, $baselib$B06133196(activity, name, number, firstName, lastName, email));
    }

    @Override
    public native void run();
}
