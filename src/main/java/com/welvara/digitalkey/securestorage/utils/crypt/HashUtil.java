/*
 * Computes SHA-256 digests with a fresh MessageDigest per call, so calls share no digest state.
 */
package com.welvara.digitalkey.securestorage.utils.crypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    public static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }
}
