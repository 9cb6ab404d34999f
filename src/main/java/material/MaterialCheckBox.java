/*
 * A check box that can tint its button with three theme colors, blended per enabled and checked
 * state into a ColorStateList that is built once and cached. setUseMaterialThemeColors applies or
 * clears that tint. onAttachedToWindow reapplies it when the flag is on and no button tint is set.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import widget.CheckBoxBase;
import theme.ThemeColors;

public final class MaterialCheckBox extends CheckBoxBase {
    /**
     * The row order here must match the index order of the colors array built in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] checkedStates = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built on first use and reused afterwards, so theme colors are read only once per
        // instance.
        if (this.tintList == null) {
            int[] colors = new int[4];
            int checkedColor = ThemeColors.getColor(this, 2130968827);
            int uncheckedColor = ThemeColors.getColor(this, 2130968846);
            int backgroundColor = ThemeColors.getColor(this, 2130968869);
            // The checked color is drawn fully over the background. Unchecked enabled uses 0.54
            // alpha, and both disabled rows use 0.38.
            colors[0] = ThemeColors.layer(backgroundColor, 1.0f, checkedColor);
            colors[1] = ThemeColors.layer(backgroundColor, 0.54f, uncheckedColor);
            colors[2] = ThemeColors.layer(backgroundColor, 0.38f, uncheckedColor);
            colors[3] = ThemeColors.layer(backgroundColor, 0.38f, uncheckedColor);
            this.tintList = new ColorStateList(checkedStates, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when a button tint already exists, so a tint set elsewhere is not overwritten.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
