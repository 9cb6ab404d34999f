/*
 * Single switch map for NativeLoginActivity's accountStatus enum. It is null until the static
 * block's native $baselib$COI call fills it.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class NativeLoginActivity$4 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$ui$activity$NativeLoginActivity$accountStatus;

    private static native void $baselib$COI();

    // Native code fills the switch map
    static {
        Loader.l(1312306691);
        $baselib$COI();
    }

}
