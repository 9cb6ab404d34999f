package theme;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Theme color helpers, handing on to Material's MaterialColors.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The color the view's theme gives attr; throws IllegalArgumentException when it gives none. */
    public static int getColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** overlay drawn at overlayAlpha over background. */
    public static int layer(int background, float overlayAlpha, int overlay) {
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }
}
