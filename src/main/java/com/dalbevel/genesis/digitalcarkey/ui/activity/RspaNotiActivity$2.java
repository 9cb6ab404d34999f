/*
 * Two static int arrays named after Event and RspaType. No Java line sets them, so they stay null
 * unless the native static call does.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class RspaNotiActivity$2 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$event$Event;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$storage$RspaType;

    private static native void $baselib$COI();

    static {
        Loader.l(2015225099);
        $baselib$COI();
    }
}
