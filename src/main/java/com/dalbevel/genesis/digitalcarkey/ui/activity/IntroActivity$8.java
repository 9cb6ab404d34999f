/*
 * Guava TypeToken subclass that captures the full generic type List<JsonElement>, which a plain
 * Class cannot express, so getType yields the parameterized type.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import com.google.common.reflect.TypeToken;
import com.google.gson.JsonElement;

import java.util.List;

class IntroActivity$8 extends TypeToken<List<JsonElement>> {

	final IntroActivity this$0;

	public IntroActivity$8(IntroActivity activity) {
		this.this$0 = activity;
	}
}
