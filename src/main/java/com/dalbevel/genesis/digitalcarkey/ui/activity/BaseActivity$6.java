/*
 * Holds an int array named after NetworkStatusEventBus.Event, set up by the native call in the
 * static block.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class BaseActivity$6 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$event$NetworkStatusEventBus$Event;
    static {
        Loader.l(916390632);
        $baselib$COI();
    }
    private static native void $baselib$COI();
}
