/*
 * Static int[] named for DigitalKeyPermission; class initialisation calls Loader.l and then the
 * native $baselib$COI.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class DkDetailInfoActivity$1 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$storage$DigitalKeyPermission;

    static {
        Loader.l(-309458806);
        $baselib$COI();
    }

    private static native void $baselib$COI();

}
