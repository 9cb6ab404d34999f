package com.welvara.digitalkey.securestorage.usim;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvara.digitalkey.securestorage.utils.EncSharedPreferences;

import r4.a_2;
import r4.b_2;
import r4.g_2;

public class SimUtils {

    private static final String LOG_TAG = "SimUtils";

    public static String getPhoneNumber(Context context) {
        return parserPhoneNumber(context);
    }

    /**
     * Returns the first three characters of the SIM operator, e.g. "45005" gives "450". Returns
     * null when there is no TelephonyManager. A value shorter than three characters makes
     * substring throw.
     */
    public static String getSimMCC(Context context) {
        String simOperatorString = null;
        TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephoneManager != null) {
            simOperatorString = telephoneManager.getSimOperator();
            simOperatorString = simOperatorString.substring(0, 3);
        }
        return simOperatorString;
    }

    /**
     * Returns everything after the first three characters, e.g. "45005" gives "05". An operator
     * string shorter than three characters makes substring throw.
     */
    public static String getSimMNC(Context context) {
        String simOperatorString = null;
        TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephoneManager != null) {
            simOperatorString = telephoneManager.getSimOperator();
            simOperatorString = simOperatorString.substring(3);
        }
        return simOperatorString;
    }

    /**
     * On API 26 and above, throws RuntimeException when READ_PHONE_NUMBERS is not granted. Below
     * API 26 no check is made. When no number is found the result is "", never null.
     */
    private static String parserPhoneNumber(Context context) {
        String simPhoneNumber = "";

        boolean hasPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasPermission = (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) ==
                    PackageManager.PERMISSION_GRANTED);
        }
        if (!hasPermission) {
            throw new RuntimeException("");
        } else {
            TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNumber = "";
            if (telephoneManager != null) {
                phoneNumber = telephoneManager.getLine1Number();
            }

            // An empty line number falls back to the stored "centerMdn" preference.
            if (TextUtils.isEmpty(phoneNumber)) {
                String centerMdn = EncSharedPreferences.getInstance(context).getString("centerMdn");
                if (!TextUtils.isEmpty(centerMdn)) {
                    simPhoneNumber = centerMdn;
                } else {
                    simPhoneNumber = "";
                }
            } else {
                // "+821012345678" becomes "01012345678". Numbers already starting with "010" skip
                // the parsing below.
                if (phoneNumber.startsWith("+82")) {
                    phoneNumber = phoneNumber.replace("+82", "0");
                } else if (!phoneNumber.startsWith("010")) {
                    // Any other number goes through b_2. If either k or j rejects it, or a_2 is
                    // thrown, the number becomes "". Otherwise field c of the parsed value is
                    // used.
                    try {
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            b_2 phoneUtil = b_2.c();
                            g_2 phoneNumberInfo = phoneUtil.p(phoneNumber);
                            if (phoneUtil.k(phoneNumberInfo) && phoneUtil.j(phoneNumberInfo)) {
                                phoneNumber = String.valueOf(phoneNumberInfo.c);
                            } else {
                                phoneNumber = "";
                            }
                        } else {
                            phoneNumber = "";
                        }
                    } catch (a_2 e) {
                        e.printStackTrace();
                        phoneNumber = "";
                    }
                }

                // Dashes are stripped, e.g. "010-1234-5678" becomes "01012345678". replace never
                // returns null, so the assignment always runs.
                if ((phoneNumber = phoneNumber.replace("-", "")) != null) {
                    simPhoneNumber = phoneNumber;
                }
            }
        }

        return simPhoneNumber;
    }
}
