/*
 * Maps a SIM operator code (MCC followed by MNC, as one string) to a carrier name by scanning a
 * fixed table of three carriers, each with its own list of codes. getName searches every entry,
 * while isKT and isSKT read only the entry at a fixed array index, so the order of the table is
 * part of their behaviour.
 */
package com.welvara.digitalkey.securestorage.usim;

import android.text.TextUtils;

import java.util.Arrays;

public class CarrierList {

    /**
     * isKT reads index 0 and isSKT reads index 1, so reordering or inserting entries changes what
     * those two methods test.
     */
    private static final Carrier[] carriers = {
            new Carrier(1890, "KT", new String[]{"45002", "45004", "45007", "45008"}),
            new Carrier(1891, "SKT", new String[]{"45003", "45005", "45012"}),
            new Carrier(1892, "LGU", new String[]{"45006", "450006"})
    };

    public static String getName(String string) {
        // Null or empty input returns "UNKNOWN" without scanning the table.
        if (TextUtils.isEmpty(string)) {
            return "UNKNOWN";
        }

        for (Carrier c : carriers) {
            String[] mccmnc = c.getMccmnc();
            for (String s : mccmnc) {
                // Matching ignores case, and the first carrier whose list holds the code wins;
                // e.g. "45005" returns "SKT".
                if (s.equalsIgnoreCase(string)) {
                    return c.getName();
                }
            }
        }

        return "UNKNOWN";
    }

    /**
     * There is no empty check here; a null argument makes equalsIgnoreCase return false for every
     * code, so the result is false.
     */
    public static boolean isKT(String string) {
        Carrier c = carriers[0];
        String[] mccmnc = c.getMccmnc();
        for (String s : mccmnc) {
            if (s.equalsIgnoreCase(string)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isSKT(String string) {
        Carrier c = carriers[1];
        String[] mccmnc = c.getMccmnc();
        for (String s : mccmnc) {
            if (s.equalsIgnoreCase(string)) {
                return true;
            }
        }

        return false;
    }


    /**
     * One table row holding an id, a display name and the operator codes that map to it; getMccmnc
     * hands out the stored array itself, not a copy.
     */
    public static class Carrier {
        private final String name;
        private final int canonicalId;
        private final String[] mccmnc;

        public Carrier(int canonicalId, String name, String[] mccmnc) {
            this.canonicalId = canonicalId;
            this.name = name;
            this.mccmnc = mccmnc;
        }

        public int getCanonicalId() {
            return this.canonicalId;
        }

        public String[] getMccmnc() {
            return mccmnc;
        }

        public String getName() {
            return this.name;
        }

        public String toString() {
            return "Carrier{canonicalId=" + this.canonicalId + ", name='" + this.name + "', mccmnc=" + Arrays.toString(this.mccmnc) + '}';
        }

    }
}
