package theme;

import android.animation.TimeInterpolator;
import android.content.Context;

import com.google.android.material.motion.MotionUtils;

/**
 * Reads motion values from the context's theme, handing on to Material's MotionUtils; an attribute
 * the theme leaves unset yields the given default.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultInterpolator);
    }

    public static int resolveInteger(Context context, int attr, int defaultValue) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultValue);
    }
}
