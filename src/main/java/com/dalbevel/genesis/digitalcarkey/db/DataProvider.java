/*
 * ContentProvider that serves query, insert, update, delete, type lookup and file opening through
 * native methods. A UriMatcher and its int codes are shared statically, while each instance has
 * its own SQLiteHelper field.
 */
package com.dalbevel.genesis.digitalcarkey.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import baselib.Loader;

public class DataProvider extends ContentProvider {
    static {
        System.loadLibrary("baselib");
        Loader.l(1710089664);
        $baselib$COI();
    }
    private static native void $baselib$COI();
    private static String LOG_TAG;
    private SQLiteHelper helper;
    private static UriMatcher sUriMatcher;
    private static int URI_LOG_BLE;
    private static int URI_LOG_BLE_ID;
    private static int URI_LOG_NFC;
    private static int URI_LOG_NFC_ID;
    private static int URI_LOG_DKC;
    private static int URI_LOG_DKC_ID;
    private static int URI_CODE_OPEN_FILE;
    private static native Object[] $baselib$B2ada5b61();
    private static native void $baselib$E2ada5b61(Object self, Object args);
    /**
     * Android creates providers through this public no-argument constructor. The argument array is
     * built before any superclass constructor runs, so $baselib$B2ada5b61 cannot use the instance.
     */
    public DataProvider() {
        this($baselib$B2ada5b61());
    }

    private DataProvider(Object[] args) {
        // super() has to finish first so that $baselib$E2ada5b61 receives a fully constructed
        // ContentProvider.
        super();
        $baselib$E2ada5b61(this, args);
    }
    /**
     * Android calls this on the main thread at process start, before the other methods, so slow
     * work here delays app startup.
     */
    @Override
    public native boolean onCreate();
    /**
     * query, insert, delete, update and getType can run on several binder threads at once, so any
     * shared state they touch needs thread-safe access.
     */
    @Override
    public native Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
    @Override
    public native Uri insert(Uri uri, ContentValues values);
    @Override
    public native int delete(Uri uri, String selection, String[] selectionArgs);
    @Override
    public native int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);
    @Override
    public native String getType(Uri uri);
    @Override
    public native ParcelFileDescriptor openFile(Uri uri, String mode);
}
