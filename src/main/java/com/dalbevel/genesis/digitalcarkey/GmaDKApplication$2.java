/*
 * String-keyed Bitmap cache that drops least recently used entries once the summed entry sizes
 * exceed the maxSize passed in.
 */
package com.dalbevel.genesis.digitalcarkey;

import android.graphics.Bitmap;
import android.util.LruCache;

import baselib.Loader;

class GmaDKApplication$2 extends LruCache<String, Bitmap> {
    static {
        Loader.l(1500684919);
    }
    public GmaDKApplication$2(int maxSize) {
        super(maxSize);
    }
    /**
     * LruCache adds this value up over all entries and compares the total with maxSize, so it must
     * use the same unit as maxSize.
     */
    @Override
    public native int sizeOf(String key, Bitmap bitmap);
}
