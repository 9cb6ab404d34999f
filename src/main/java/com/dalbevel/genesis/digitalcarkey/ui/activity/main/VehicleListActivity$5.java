/*
 * Holds a static int array named as a switch map over GlobalEventBus.Event. No Java code here
 * assigns it; the static block calls Loader.l and then the native $baselib$COI.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity.main;

import baselib.Loader;

class VehicleListActivity$5 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$event$GlobalEventBus$Event;

    private static native void $baselib$COI();
    static {
        Loader.l(2108082724);

        // init
        $baselib$COI();
    }
}
