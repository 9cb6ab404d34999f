/*
 * Guava TypeToken subclass that records the type List<JsonElement> through its generic superclass.
 * Unlike the classes around it, it has no loader call and no native code.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;

import java.util.List;

class KeyShareActivity$3 extends TypeToken<List<JsonElement>> {
    final KeyShareActivity this$0;

    public KeyShareActivity$3(KeyShareActivity activity) {
        this$0 = activity;
    }
}
