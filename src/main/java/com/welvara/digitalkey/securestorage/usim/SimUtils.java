/*
 * Reads SIM details through the Android TelephonyManager: the operator code split into its first
 * three characters and the remainder, and the device's own phone number rewritten into a domestic
 * form. The phone number path checks READ_PHONE_NUMBERS on Android O and later, asks the SIM for
 * its line number, and falls back to a "centerMdn" value kept in EncSharedPreferences when the SIM
 * reports none.
 */
package com.welvara.digitalkey.securestorage.usim;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welvara.digitalkey.securestorage.utils.EncSharedPreferences;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class SimUtils {

    private static final String LOG_TAG = "SimUtils";

    /**
     * Throws a RuntimeException when the phone-number permission is missing, and returns "" when
     * neither the SIM nor the stored fallback has a number.
     */
    public static String getPhoneNumber(Context context) {
        return parserPhoneNumber(context);
    }

    /**
     * Returns the first three characters of the SIM operator, e.g. "45005" gives "450". Returns
     * null when there is no TelephonyManager, and "" when there is no SIM or it is not ready.
     */
    public static String getSimMCC(Context context) {
        String simOperatorString = null;
        TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephoneManager != null) {
            simOperatorString = telephoneManager.getSimOperator();
            // Math.min keeps substring in range when the operator string is shorter than three
            // characters.
            simOperatorString = simOperatorString.substring(0, Math.min(3, simOperatorString.length()));
        }
        return simOperatorString;
    }

    /**
     * Returns everything after the first three characters, e.g. "45005" gives "05". An operator
     * string of three characters or fewer, e.g. "" with no SIM, gives "".
     */
    public static String getSimMNC(Context context) {
        String simOperatorString = null;
        TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephoneManager != null) {
            simOperatorString = telephoneManager.getSimOperator();
            simOperatorString = simOperatorString.substring(Math.min(3, simOperatorString.length()));
        }
        return simOperatorString;
    }

    private static String parserPhoneNumber(Context context) {
        String simPhoneNumber = "";

        boolean hasPermission = true;
        // Below Android O the permission is not checked and is taken as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasPermission = (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) ==
                    PackageManager.PERMISSION_GRANTED);
        }
        if (!hasPermission) {
            // The exception carries an empty message, so callers can only tell this case by
            // catching it.
            throw new RuntimeException("");
        } else {
            TelephonyManager telephoneManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNumber = "";
            if (telephoneManager != null) {
                // getLine1Number may return null or ""; TextUtils.isEmpty below treats both as no
                // number.
                phoneNumber = telephoneManager.getLine1Number();
            }

            if (TextUtils.isEmpty(phoneNumber)) {
                // The stored fallback is returned as it is, without the prefix rewriting and dash
                // removal applied to SIM numbers.
                String centerMdn = EncSharedPreferences.getInstance(context).getString("centerMdn");
                if (!TextUtils.isEmpty(centerMdn)) {
                    simPhoneNumber = centerMdn;
                } else {
                    simPhoneNumber = "";
                }
            } else {
                if (phoneNumber.startsWith("+82")) {
                    // replace swaps every occurrence of "+82", not only the leading one; e.g.
                    // "+821012345678" becomes "01012345678".
                    phoneNumber = phoneNumber.replace("+82", "0");
                } else if (!phoneNumber.startsWith("010")) {
                    // Any other number is parsed as a Korean number. If it is not both valid and
                    // possible, or cannot be parsed, it becomes "". Otherwise its national number
                    // is used.
                    try {
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                            // With region "KR", a number without a leading "+" is read as
                            // domestic; getNationalNumber is a long, so the leading 0 of the
                            // dialled form is not part of the result.
                            Phonenumber.PhoneNumber phoneNumberInfo = phoneUtil.parse(phoneNumber, "KR");
                            if (phoneUtil.isValidNumber(phoneNumberInfo) && phoneUtil.isPossibleNumber(phoneNumberInfo)) {
                                phoneNumber = String.valueOf(phoneNumberInfo.getNationalNumber());
                            } else {
                                phoneNumber = "";
                            }
                        } else {
                            phoneNumber = "";
                        }
                    } catch (NumberParseException e) {
                        e.printStackTrace();
                        phoneNumber = "";
                    }
                }

                // String.replace never returns null, so this branch is always taken; e.g.
                // "010-1234-5678" becomes "01012345678".
                if ((phoneNumber = phoneNumber.replace("-", "")) != null) {
                    simPhoneNumber = phoneNumber;
                }
            }
        }

        return simPhoneNumber;
    }
}
