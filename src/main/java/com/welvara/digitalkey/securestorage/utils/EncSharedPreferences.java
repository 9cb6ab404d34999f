/*
 * Wraps a SharedPreferences built by EncryptedPrefsFactory, using the master key name from
 * ConfigStore, as a lazily created process-wide instance. Reads return fixed defaults for absent
 * keys: false, 0, or an empty string for the one-argument getString. Each write opens an editor
 * and finishes with apply, which updates memory at once and persists in the background.
 */
package com.welvara.digitalkey.securestorage.utils;

import encryption.EncryptedPrefsFactory;
import config.ConfigStore;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class EncSharedPreferences {

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile EncSharedPreferences singletonInstance;

    private SharedPreferences sharedPreferences;

    public EncSharedPreferences(Context context) {
        try {
            // The file name is the package name plus a fixed suffix.
            String sharedPrefsFile = context.getPackageName() + "_encPref";

            ConfigStore configStore = new ConfigStore(context);
            // Runs before getMasterKey, so the key name is read only after the store is
            // initialized.
            configStore.init();
            String masterKeyName = configStore.getMasterKey();

            sharedPreferences = EncryptedPrefsFactory.create(context, sharedPrefsFile, masterKeyName);

        } catch (GeneralSecurityException e) {
            // On either failure the exception is only printed and sharedPreferences stays null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static EncSharedPreferences getInstance(Context context) {
        // Only the first call's context is used; later calls return that same instance whatever
        // context they pass.
        if (singletonInstance == null) {
            synchronized (EncSharedPreferences.class) {
                if (singletonInstance == null) {
                    singletonInstance = new EncSharedPreferences(context);
                }
            }
        }

        return singletonInstance;
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit()
                .putBoolean(key, value)
                .apply();
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit()
                .putInt(key, value)
                .apply();
    }

    public  void putLong(String key, long value) {
        sharedPreferences.edit()
                .putLong(key, value)
                .apply();
    }

    public void putString(String key, String value) {
        sharedPreferences.edit()
                .putString(key, value)
                .apply();
    }

    public void remove(String key) {
        sharedPreferences.edit()
                .remove(key)
                .apply();
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }
}
