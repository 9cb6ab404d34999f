/*
 * Shared base for the back-gesture animators. It holds the target view, an interpolator and three
 * durations resolved from theme attributes at construction, and the back event a subclass may
 * hold. The third argument of each ThemeUtils call is the default passed in: a path interpolator
 * that rises fast then eases out, and durations of 300, 150 and 100 ms.
 */
package app.backgesture.ui;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

import theme.ThemeUtils;

public abstract class TransitionBase {
    public final View view;
    public final TimeInterpolator interpolator;
    public final int longDuration;
    public final int mediumDuration;
    public final int shortDuration;

    public BackEventCompat backEvent;

    public TransitionBase(View view) {
        this.view = view;
        Context context = view.getContext();
        TimeInterpolator in = new PathInterpolator(0.0F, 0.0F, 0.0F, 1.0F);
        interpolator = ThemeUtils.resolveInterpolator(context, 2130969455, in);
        longDuration = ThemeUtils.resolveInteger(context, 2130969438, 300);
        mediumDuration = ThemeUtils.resolveInteger(context, 2130969443, 150);
        shortDuration = ThemeUtils.resolveInteger(context, 2130969442, 100);
    }
}
