/*
 * Holds four int[] switch maps, one for each enum named in the field names. Each array stays null
 * until the static block's native $baselib$COI call fills it, so any switch that reads one must
 * run after this class is initialized.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class KeyShareActivity$13 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$network$HttpRequest$HttpRequestException$ErrorType;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$network$exception$DkcException$ErrorType;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$storage$BodyType;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$storage$TaType;

    private static native void $baselib$COI();

    // Native code fills the switch maps
    static {
        Loader.l(396333386);
        $baselib$COI();
    }

}
