/*
 * Holds int arrays named after HttpRequest.HttpRequestException.ErrorType and
 * DkcException.ErrorType, set up by the native call while the class loads.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class ChangePinActivity2$2 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$network$HttpRequest$HttpRequestException$ErrorType;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$network$exception$DkcException$ErrorType;
    static {
        Loader.l(68478084);
        $baselib$COI();
    }
    private static native void $baselib$COI();
}
