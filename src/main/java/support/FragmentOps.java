/*
 * Stateless static helpers. They show, hide or detach a view according to a mapped state ordinal,
 * name and classify int-coded states and network types, build strings by concatenation or by
 * appending to a caller's StringBuilder, and check whether FIPS-only mode is off or Conscrypt
 * reports a BoringSSL FIPS build. No method keeps state, and none depends on another being called
 * first.
 */
package support;

import io.Sink;

import checks.Preconditions;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import http.RequestBody;

import mapping.ActivationMapper;

import fips.FipsCheck;

import resources.ResourceCloser;

public abstract class FragmentOps {
    // Ordinal 0 removes the view, 1 attaches and shows it, 2 hides it as GONE, 3 as INVISIBLE.
    public static final void applyVisibility(int state, View view, ViewGroup container) {
        Preconditions.checkNotNullParameter(view, "view");
        Preconditions.checkNotNullParameter(container, "container");
        // Ordinals other than 0 to 3 fall through to a return and leave the view untouched.
        int ordinal = ActivationMapper.ordinal(state);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        return;
                    }
                    // The toString calls run only when verbose fragment logging is on, and their
                    // results are discarded.
                    if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                        view.toString();
                    }
                    view.setVisibility(View.INVISIBLE);
                    return;
                }
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    view.toString();
                }
                view.setVisibility(View.GONE);
                return;
            }
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                view.toString();
            }
            // The view is added to the container only when it has no ViewGroup parent. A view
            // already under another group stays there and is simply made visible.
            ViewParent parent = view.getParent();
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentGroup == null) {
                if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    view.toString();
                    container.toString();
                }
                container.addView(view);
            }
            view.setVisibility(View.VISIBLE);
            return;
        }
        // For removal the view's current parent is used, not the container argument, so it works
        // even when the view sits in a different group.
        ViewParent currentParent = view.getParent();
        ViewGroup currentGroup = currentParent instanceof ViewGroup ? (ViewGroup) currentParent : null;
        if (currentGroup != null) {
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                view.toString();
                currentGroup.toString();
            }
            currentGroup.removeView(view);
        }
    }

    public static final boolean isFinishedState(int state) {
        // Going by workStateName, 3, 4 and 6 are SUCCEEDED, FAILED and CANCELLED, the states that
        // do not change again.
        return state == 3 || state == 4 || state == 6;
    }

    public static int scaleWithOffset(int value, int numerator, int denominator, int offset) {
        // Integer math multiplies before dividing, so the remainder is dropped only once. For
        // example (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. A zero denominator throws
        // ArithmeticException.
        return ((value * numerator) / denominator) + offset;
    }

    public static String substringRange(int endTrim, int start, String str) {
        // Drops start characters from the front and endTrim from the back, so (1, 1, "hello")
        // gives "ell". It throws StringIndexOutOfBoundsException when start exceeds length minus
        // endTrim.
        return str.substring(start, str.length() - endTrim);
    }

    public static String buildStringWithInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the additions and the result includes
     * any earlier contents.
     */
    public static String appendStringAndInt(int value, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(value);
        return sb.toString();
    }

    public static String appendCanonicalName(Class cls, StringBuilder sb) {
        sb.append(cls.getCanonicalName());
        return sb.toString();
    }

    /**
     * The separator goes between the two ints, so ("size ", 3, 4, "x") gives "size 3x4".
     */
    public static String concatTwoInts(String prefix, int first, int second, String separator) {
        return prefix + first + separator + second;
    }

    /**
     * A null fragment is rendered as the text "null" by string concatenation.
     */
    public static String concatObject(String prefix, Fragment obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String surround(String prefix, String suffix, Class cls) {
        return prefix + cls + suffix;
    }

    public static String concatThree(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    public static String appendIntAndChar(StringBuilder sb, int value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongAndString(StringBuilder sb, long value, String str) {
        sb.append(value);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendThreeStrings(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithInt(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static void throwNullPointer(int value, String paramName) {
        // Only a zero value throws. Any nonzero value returns without effect.
        if (value == 0) {
            NullPointerException nullPointerException = new NullPointerException(Preconditions.parameterNullMessage(paramName));
            Preconditions.sanitizeStackTrace(nullPointerException, Preconditions.class.getName());
            throw nullPointerException;
        }
    }

    public static void applyAndClose(RequestBody requestBody, Sink sink, Sink sink2) {
        // The second sink is closed only after the write to the first has returned.
        sink.write(requestBody.content());
        ResourceCloser.close(sink2);
    }

    public static void throwIfNotNull(Object obj) {
        // Any non-null argument throws ClassCastException, and null returns normally.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static String workStateName(int state) {
        switch (state) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                // Values outside 1 to 6 throw a NullPointerException, because throwing null does
                // that.
                throw null;
        }
    }

    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                // Unknown types return the four-character string "null", not a null reference.
                return "null";
        }
    }

    /**
     * Same mapping as workStateName, but an unknown state returns the string "null" instead of
     * throwing.
     */
    public static String workStateNameOrNull(int state) {
        switch (state) {
            case 1:
                return "ENQUEUED";
            case 2:
                return "RUNNING";
            case 3:
                return "SUCCEEDED";
            case 4:
                return "FAILED";
            case 5:
                return "BLOCKED";
            case 6:
                return "CANCELLED";
            default:
                return "null";
        }
    }

    // Outside FIPS-only mode any build is accepted; otherwise Conscrypt must be a BoringSSL FIPS build.
    public static final boolean isBoringSslFipsBuild(int unused) {
        Boolean bool;
        // Conscrypt is looked up by reflection, so the check compiles and runs without it.
        if (FipsCheck.isFipsOnly()) {
            try {
                // A null target is passed to invoke because the method is called as static.
                bool = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                // Any failure here, whether the class or method is missing or the call fails,
                // counts as not a FIPS build.
                FipsCheck.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
                bool = Boolean.FALSE;
            }
            if (!bool.booleanValue()) {
                return false;
            }
        }
        return true;
    }

    public static final boolean isNotFips(int unused) {
        // The int argument is ignored, and the result is true only when FIPS-only mode is off.
        return !FipsCheck.isFipsOnly();
    }
}
