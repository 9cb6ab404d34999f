/*
 * Computes HMAC-SHA256 with the JCA Mac API, offers a variant cut to its first 16 bytes, and
 * checks a received tag by recomputing the full 32-byte value and comparing the arrays.
 */
package com.welvara.digitalkey.securestorage.utils;

import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMAC {

    public static byte[] hmac_sha256(byte[] authKey, byte[] data) {
        Mac mac = null;
        byte[] hmac = null;
        try {
            mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec secretKeySpec = new SecretKeySpec(authKey, "HmacSHA256");
            mac.init(secretKeySpec);
            mac.update(data);
            hmac = mac.doFinal();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when any step throws; for example, a null or empty key makes SecretKeySpec throw.
        return hmac;
    }

    public static byte[] hmac_sha256_128(byte[] hmacKey, byte[] data) {
        byte[] hmac_128 = null;
        byte[] hmac_256 = null;
        try {
            hmac_256 = hmac_sha256(hmacKey, data);
            hmac_128 = ByteUtils.copyByteArray(hmac_256, 0, 16);
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the full HMAC when truncation fails
            hmac_128 = hmac_256;
        }
        return hmac_128;
    }

    public static boolean verify(byte[] hmacKey, byte[] dataWithoutHmac, byte[] receivedHmac) {
        byte[] calculatedHmac = hmac_sha256(hmacKey, dataWithoutHmac);
        // The received tag must be the full 32 bytes; a 16-byte tag from hmac_sha256_128 never
        // equals it.
        if (Arrays.equals(calculatedHmac, receivedHmac)) {
            return true;
        } else {
            return false;
        }
    }
}
