/*
 * Static int[] named for the event Event type; class initialisation calls Loader.l and then the
 * native $baselib$COI.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class DkRegisterActivity$6 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$event$Event;

    static {
        Loader.l(-2025430367);
        $baselib$COI();
    }

    private static native void $baselib$COI();
}
