/*
 * Holds an int array named after the event package's Event enum, set up by the native static-block
 * call.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class CardKeyRegisterActivity$2 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$event$Event;
    static {
        Loader.l(1680415485);
        $baselib$COI();
    }
    private static native void $baselib$COI();
}
