/*
 * Two static int arrays named after GlobalEventBus.Event and TpmsInfo.Unit. They stay null unless
 * the native static call sets them.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class VehicleDetailActivity$5 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$event$GlobalEventBus$Event;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$storage$TpmsInfo$Unit;

    private static native void $baselib$COI();

    static {
        Loader.l(-795343279);
        $baselib$COI();
    }
}
