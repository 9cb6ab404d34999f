/*
 * Covers four utilities. EncSharedPreferences stores values encrypted in a private
 * SharedPreferences file. HMAC produces SHA-256 tags, HexStringConverter converts between hex text
 * and bytes, and Settable is a one-shot holder that hands a value or an exception from one thread
 * to another. The preferences test clears the static singleton by reflection before calling
 * getInstance.
 */
package com.welvara.digitalkey.securestorage.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void encSharedPreferencesStoresValuesEncrypted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // a singleton from an earlier test holds that test's preferences
        java.lang.reflect.Field singleton = EncSharedPreferences.class.getDeclaredField("singletonInstance");
        singleton.setAccessible(true);
        // A static field is set with a null target, and getInstance then builds a new instance on
        // this test's application.
        singleton.set(null, null);
        EncSharedPreferences prefs = EncSharedPreferences.getInstance(context);
        prefs.putString("secret", "the auth key");
        prefs.putLong("count", 42L);
        prefs.putBoolean("flag", true);
        assertEquals("the auth key", prefs.getString("secret"));
        assertEquals(42L, prefs.getLong("count"));
        assertTrue(prefs.getBoolean("flag"));
        // A missing key reads as an empty string, not null.
        assertEquals("", prefs.getString("missing"));
        // Reads the raw file, named after the package plus "_encPref", to check that what was
        // stored is neither empty nor the plaintext.
        String stored = context.getSharedPreferences(context.getPackageName() + "_encPref", 0).getString("secret", "");
        assertFalse(stored.isEmpty());
        assertFalse(stored.contains("auth"));
        prefs.remove("secret");
        assertEquals("", prefs.getString("secret"));
    }

    @Test
    public void hmacTagsVerifyOnlyInFull() {
        byte[] key = {1, 2, 3};
        byte[] tag = HMAC.hmac_sha256(key, new byte[]{4});
        // 32 bytes is the full SHA-256 output length.
        assertEquals(32, tag.length);
        assertTrue(HMAC.verify(key, new byte[]{4}, tag));
        assertFalse(HMAC.verify(key, new byte[]{5}, tag));
        // verify checks the whole tag, so the tag from hmac_sha256_128 fails even with the same
        // key and data.
        assertFalse(HMAC.verify(key, new byte[]{4}, HMAC.hmac_sha256_128(key, new byte[]{4})));
        // An empty key gives null rather than throwing.
        assertNull("empty key", HMAC.hmac_sha256(new byte[0], new byte[]{4}));
    }

    @Test
    public void hexRoundTripsAndRejectsBadInput() {
        // Spaces are skipped, and both letter cases are accepted.
        assertArrayEquals(new byte[]{0x0A, (byte) 0xFF}, HexStringConverter.stringToHex("0a F f"));
        assertEquals("0AFF", HexStringConverter.hexToString(new byte[]{0x0A, (byte) 0xFF}));
        assertEquals("", HexStringConverter.hexToString(null));
        // An odd digit count and a non-hex character each throw IllegalArgumentException.
        for (String bad : new String[]{"abc", "zz"}) {
            try {
                HexStringConverter.stringToHex(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void settableHandsOverOneValueOrError() throws Exception {
        final Settable<String> value = new Settable<>();
        // The value is set on another thread, and get returns it once it arrives.
        Thread setter = new Thread(() -> value.set("done"));
        setter.start();
        assertEquals("done", value.get());
        try {
            // A Settable accepts one set; a second set throws.
            value.set("again");
            fail();
        } catch (IllegalStateException expected) {
        }
        Settable<String> failed = new Settable<>();
        IllegalArgumentException error = new IllegalArgumentException("x");
        // An exception passed to set is rethrown by get as the same instance.
        failed.set(error);
        try {
            failed.get();
            fail();
        } catch (IllegalArgumentException e) {
            assertSame(error, e);
        }
    }
}
