package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.KeyGenerator;

/**
 * Settings of the activation client (trusted server certificates, timeout, server URL) and the
 * master key that encrypts EncSharedPreferences. The master key is a 256-bit AES key kept in the
 * private preferences file KEY_FILE under the name getMasterKey returns.
 */
public class ConfigStore {
    public static final String KEY_FILE = "config_store_keys";
    static final String MASTER_KEY_NAME = "master_key_aes256";

    /** The server CAs as X509Certificates; null until the first one is added. */
    public Object trustedCertificates;
    public int requestTimeoutMillis;
    public String serverUrl;

    private final Context context;

    public ConfigStore(Context context) {
        this.context = context;
    }

    /** Creates the master key on first use; later calls keep it. */
    public void init() throws GeneralSecurityException, IOException {
        SharedPreferences keys = context.getSharedPreferences(KEY_FILE, Context.MODE_PRIVATE);
        if (keys.contains(MASTER_KEY_NAME)) {
            return;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        String encoded = Base64.encodeToString(generator.generateKey().getEncoded(), Base64.NO_WRAP);
        if (!keys.edit().putString(MASTER_KEY_NAME, encoded).commit()) {
            throw new IOException("cannot store the master key");
        }
    }

    public String getMasterKey() {
        return MASTER_KEY_NAME;
    }
}
