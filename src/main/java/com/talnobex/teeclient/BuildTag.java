/*
 * Exposes a fixed build identifier string as an interface constant.
 */
package com.talnobex.teeclient;

public interface BuildTag {
	static final String BUILD_TAG = "t-base-HIKEY-Android-999a-20180822_170015_54420_83972";
}
