/*
 * Holds two int arrays named after Lifecycle.Event and GmaDKApplication.BleStatus, set up, if at
 * all, by the native $baselib$COI call while the class loads.
 */
package com.dalbevel.genesis.digitalcarkey;

import baselib.Loader;

class GmaDKApplication$3 {
    static int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$GmaDKApplication$BleStatus;
    static {
        Loader.l(615181734);
        $baselib$COI();
    }
    private static native void $baselib$COI();
}
