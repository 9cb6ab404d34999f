/*
 * Wraps a private SharedPreferences file so that each typed value is sealed before it is written
 * and opened when it is read. create loads the Base64 AES key that ConfigStore.init stored in
 * KEY_FILE and pairs it with the target file in EncryptedPrefs. Reads go through decrypt, which
 * also checks the stored type letter. Writes go through EncryptedEditor.put, which calls encrypt
 * and batches the result on the underlying editor until commit or apply. String sets and getAll
 * are refused.
 */
package encryption;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import config.ConfigStore;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Preferences whose values are encrypted with AES-256-GCM (spongycastle) under a master key from
 * ConfigStore. Each value is stored as Base64 of a fresh 12-byte IV and the ciphertext of a type
 * letter plus the value's text; the entry name is the associated data, so a value moved under
 * another name fails to decrypt. Names stay in clear.
 */
public final class EncryptedPrefsFactory {
    /**
     * One provider instance serves every Cipher lookup here, so the spongycastle GCM
     * implementation is used whatever providers are registered globally.
     */
    private static final Provider PROVIDER = new BouncyCastleProvider();
    /**
     * Each encryption draws a new 12-byte IV from this generator, so two writes of the same value
     * give different stored text.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private EncryptedPrefsFactory() {
    }

    /**
     * Precondition: ConfigStore.init has already stored a key under masterKeyName; otherwise this
     * throws before the target file is opened.
     */
    public static SharedPreferences create(Context context, String fileName, String masterKeyName)
            throws GeneralSecurityException, IOException {
        String encoded = context.getSharedPreferences(ConfigStore.KEY_FILE, Context.MODE_PRIVATE)
                .getString(masterKeyName, null);
        if (encoded == null) {
            throw new GeneralSecurityException("no master key " + masterKeyName);
        }
        // NO_WRAP matches the flag ConfigStore.init used when it encoded the key.
        SecretKey key = new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
        return new EncryptedPrefs(context.getSharedPreferences(fileName, Context.MODE_PRIVATE), key);
    }

    static final class EncryptedPrefs implements SharedPreferences {
        private final SharedPreferences store;
        private final SecretKey key;

        EncryptedPrefs(SharedPreferences store, SecretKey key) {
            this.store = store;
            this.key = key;
        }

        /**
         * Output is the IV followed by the ciphertext with its 16-byte tag. For example,
         * putInt("count", 5) seals "I5" (2 bytes) into 18 bytes, giving 30 bytes in total and 40
         * Base64 characters.
         */
        String encrypt(String name, char type, String value) {
            try {
                byte[] iv = new byte[12];
                RANDOM.nextBytes(iv);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", PROVIDER);
                cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
                // Binding the entry name as associated data makes decryption under any other name
                // fail the tag check.
                cipher.updateAAD(name.getBytes(StandardCharsets.UTF_8));
                byte[] sealed = cipher.doFinal((type + value).getBytes(StandardCharsets.UTF_8));
                byte[] out = new byte[iv.length + sealed.length];
                System.arraycopy(iv, 0, out, 0, iv.length);
                System.arraycopy(sealed, 0, out, iv.length, sealed.length);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                // Checked crypto failures become an unchecked SecurityException because the
                // SharedPreferences methods declare no checked exceptions.
                throw new SecurityException("cannot encrypt " + name, e);
            }
        }

        /** The stored text of the value (type letter first), or null when there is none. */
        String decrypt(String name, char type) {
            // The lookup uses the clear name; an absent entry gives null, which makes the typed
            // getters return their default.
            String stored = store.getString(name, null);
            if (stored == null) {
                return null;
            }
            try {
                byte[] in = Base64.decode(stored, Base64.NO_WRAP);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", PROVIDER);
                // The first 12 bytes are the IV, and the 128-bit tag length must match the length
                // used in encrypt.
                cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
                cipher.updateAAD(name.getBytes(StandardCharsets.UTF_8));
                // doFinal verifies the tag over both the ciphertext and the name, so a wrong key,
                // altered bytes or a different name raise AEADBadTagException, which is reported
                // below as SecurityException.
                String text = new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
                if (text.charAt(0) != type) {
                    throw new ClassCastException(name + " holds another type");
                }
                return text.substring(1);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                throw new SecurityException("cannot decrypt " + name, e);
            }
        }

        @Override
        public String getString(String name, String defValue) {
            String value = decrypt(name, 'S');
            return value == null ? defValue : value;
        }

        @Override
        public int getInt(String name, int defValue) {
            String value = decrypt(name, 'I');
            // Values are stored as the text String.valueOf produced, so parsing gives back the
            // same int; the long, float and boolean getters rely on this in the same way.
            return value == null ? defValue : Integer.parseInt(value);
        }

        @Override
        public long getLong(String name, long defValue) {
            String value = decrypt(name, 'L');
            return value == null ? defValue : Long.parseLong(value);
        }

        @Override
        public float getFloat(String name, float defValue) {
            String value = decrypt(name, 'F');
            return value == null ? defValue : Float.parseFloat(value);
        }

        @Override
        public boolean getBoolean(String name, boolean defValue) {
            String value = decrypt(name, 'B');
            return value == null ? defValue : Boolean.parseBoolean(value);
        }

        @Override
        public Set<String> getStringSet(String name, Set<String> defValues) {
            throw new UnsupportedOperationException("string sets are not stored encrypted");
        }

        @Override
        public Map<String, ?> getAll() {
            throw new UnsupportedOperationException("values are read by name");
        }

        @Override
        public boolean contains(String name) {
            // Only the clear name is checked, so this is true even for a value that would fail to
            // decrypt.
            return store.contains(name);
        }

        @Override
        public Editor edit() {
            // Each call starts a new batch over a new underlying editor; changes land only when
            // that editor's commit or apply runs.
            return new EncryptedEditor();
        }

        @Override
        public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            // Listeners receive clear entry names; reading the changed value still goes through
            // decrypt.
            store.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
            store.unregisterOnSharedPreferenceChangeListener(listener);
        }

        final class EncryptedEditor implements Editor {
            /**
             * The underlying editor is taken once per EncryptedEditor, so every put on this editor
             * joins one batch.
             */
            private final Editor editor = store.edit();

            private Editor put(String name, char type, Object value) {
                // Encryption happens when put is called, not at commit, and String.valueOf turns
                // the boxed value into text.
                editor.putString(name, encrypt(name, type, String.valueOf(value)));
                return this;
            }

            @Override
            public Editor putString(String name, String value) {
                if (value == null) {
                    // A null string removes the entry, matching the platform SharedPreferences
                    // contract.
                    return remove(name);
                }
                return put(name, 'S', value);
            }

            @Override
            public Editor putInt(String name, int value) {
                return put(name, 'I', value);
            }

            @Override
            public Editor putLong(String name, long value) {
                return put(name, 'L', value);
            }

            @Override
            public Editor putFloat(String name, float value) {
                return put(name, 'F', value);
            }

            @Override
            public Editor putBoolean(String name, boolean value) {
                return put(name, 'B', value);
            }

            @Override
            public Editor putStringSet(String name, Set<String> values) {
                throw new UnsupportedOperationException("string sets are not stored encrypted");
            }

            @Override
            public Editor remove(String name) {
                editor.remove(name);
                return this;
            }

            @Override
            public Editor clear() {
                editor.clear();
                return this;
            }

            @Override
            public boolean commit() {
                // Returns whether the underlying write succeeded; apply below writes without
                // reporting a result.
                return editor.commit();
            }

            @Override
            public void apply() {
                editor.apply();
            }
        }
    }
}
