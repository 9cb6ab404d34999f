/*
 * Six static int arrays named after RspaHMI, RspaStatus, Event, BodyType, DigitalKeyPermission and
 * ControlArrow. No Java code assigns them, so they remain null unless $baselib$COI sets them. It
 * is called once from the static block, after Loader.l.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class RspaActivity$6 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$bluetooth$RspaHMI;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$bluetooth$RspaStatus;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$event$Event;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$storage$BodyType;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$storage$DigitalKeyPermission;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$ui$activity$RspaActivity$ControlArrow;

    private static native void $baselib$COI();

    static {
        Loader.l(-901334697);
        $baselib$COI();
    }
}
