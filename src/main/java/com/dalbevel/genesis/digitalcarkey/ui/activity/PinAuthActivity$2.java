/*
 * Two static int arrays named after the HttpRequestException and DkcException error types. No Java
 * line assigns them, so they stay null unless the native call in the static block sets them.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import baselib.Loader;

class PinAuthActivity$2 {
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$network$HttpRequest$HttpRequestException$ErrorType;
    static int[] $SwitchMap$com$dalbevel$genesis$digitalcarkey$network$exception$DkcException$ErrorType;

    private static native void $baselib$COI();

    static {
        Loader.l(1404804769);
        $baselib$COI();
    }
}
