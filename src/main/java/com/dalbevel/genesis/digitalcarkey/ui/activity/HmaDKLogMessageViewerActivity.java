/*
 * BaseActivity subclass with no members; class initialisation only loads baselib.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

public class HmaDKLogMessageViewerActivity extends BaseActivity {
    static {
        System.loadLibrary("baselib");
    }
}
