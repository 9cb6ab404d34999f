package com.google.firebase.messaging;

import android.content.Context;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

import config.ConfigStore;
import logging.Logger2;
import support.ReportClock;

/**
 * Stand-in for an obfuscated class of another maker's library (no such class is served): the
 * parts an activation report needs for one context, in the fields TeeSecureStorage.registerCertificate
 * reads.
 */
public final class s_2 {
    /** SharedPreferences: the default preferences of the context. */
    public final Object c;
    /** WeakReference to the context. */
    public final Object d;
    /** Logger2 of the activation client. */
    public final Object f;
    /** ConfigStore of the activation client. */
    public final Object g;
    /** ReportClock of the reports. */
    public final Object i;

    public s_2(Context context) {
        c = PreferenceManager.getDefaultSharedPreferences(context);
        d = new WeakReference<>(context);
        f = new Logger2("ThpAgent", null);
        g = new ConfigStore(context);
        i = new ReportClock();
    }

    /** Sets the server the activations are reported to. */
    public void d(String serverUrl) {
        ((ConfigStore) g).serverUrl = serverUrl;
    }
}
