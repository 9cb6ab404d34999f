/*
 * Holds one digital key's record as a Gson-serialisable value object, where each field's JSON name
 * comes from its SerializedName annotation rather than from the Java name. Three constructors fill
 * different subsets of fields and leave the rest at Java defaults. Getters expose six of the
 * fields, and a static helper reads the device's Android ID.
 */
package com.welvara.digitalkey.securestorage.tee;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class DigitalKeyInfo {

    @SerializedName("uid")
    String uid;

    @SerializedName("bAk")
    String tokenId;

    @SerializedName("bAl")
    byte[] ownerId;

    @SerializedName("bAm")
    byte index;

    @SerializedName("bAn")
    boolean hasBleFilterKey;

    @SerializedName("bAo")
    boolean issued;

    @SerializedName("bAp")
    byte dateLimit;

    @SerializedName("bAq")
    byte[] dateFrom;

    @SerializedName("bAr")
    byte[] dateTo;

    @SerializedName("bAs")
    byte[] permission;

    /**
     * Leaves ownerId, hasBleFilterKey, dateLimit, dateFrom, dateTo and permission at null, false
     * or zero.
     */
    public DigitalKeyInfo(String uid, byte index, String token_id, boolean issued){
        this.index = index;
        this.uid = uid;
        this.tokenId = token_id;
        this.issued = issued;
    }

    /**
     * Sets only uid and the BLE flag, so index stays 0, tokenId stays null and issued stays false.
     */
    public DigitalKeyInfo(String uid, boolean has_ble_filtering_key)
    {
        this.uid = uid;
        this.hasBleFilterKey = has_ble_filtering_key;
    }

    /**
     * Stores the array arguments by reference, so later changes the caller makes to those arrays
     * show through getOwnerId and in serialised output.
     */
    public DigitalKeyInfo(String uid, byte index, String token_id, boolean issued, byte[] owner_id,
                          boolean has_ble_filtering_key, byte date_limit, byte[] date_from, byte[] date_to, byte[] permission) {
        this.index = index;
        this.uid = uid;
        this.tokenId = token_id;
        this.issued = issued;
        this.ownerId = owner_id;
        this.hasBleFilterKey = has_ble_filtering_key;
        this.dateLimit = date_limit;
        this.dateFrom = date_from;
        this.dateTo = date_to;
        this.permission = permission;
    }


    public byte getIndex() {
        return index;
    }
    public byte[] getOwnerId(){
        return ownerId;
    }
    public String getTokenId() {
        return tokenId;
    }
    public String getUid() {
        return uid;
    }
    public boolean isHasBleFilterKey() {
        return hasBleFilterKey;
    }
    public boolean isIssued() {
        return issued;
    }

    /**
     * Reads Settings.Secure.ANDROID_ID through the context's content resolver and upper-cases it
     * with the root locale, so the result does not depend on the device language. A null from the
     * settings lookup makes toUpperCase throw NullPointerException.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID).toUpperCase(Locale.ROOT);
    }

    /**
     * This method returns uid, token_id, index, has_ble_filtering_key and issued data as a String.
     */
    @Override
    public String toString() {
        // Leaves out ownerId, dateLimit, dateFrom, dateTo and permission.
        return "DigitalKeyInfo{" +
                "uid='" + uid + '\'' +
                ", tokenId='" + tokenId + '\'' +
                ", index=" + index +
                ", hasBleFilterKey=" + hasBleFilterKey +
                ", issued=" + issued +
                '}';
    }
}
