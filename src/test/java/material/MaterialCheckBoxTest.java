/*
 * Checks how MaterialCheckBox restores its theme button tint, kept in the tintList field. The flag
 * switches that tint on and off at once, and attaching to a window reapplies it only while no
 * other tint is set.
 */
package material;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialCheckBoxTest {

    @Test
    public void themeTintIsReappliedOnAttachOnlyWhenNoTintIsSet() {
        // A set-up activity supplies a window, so setContentView really attaches the box.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialCheckBox box = new MaterialCheckBox(activity, null);
        ColorStateList themeTint = ColorStateList.valueOf(Color.RED);
        box.tintList = themeTint;

        box.setUseMaterialThemeColors(true);
        assertSame(themeTint, box.getButtonTintList());
        box.setUseMaterialThemeColors(false);
        // Turning the flag off clears the tint rather than leaving the theme one in place.
        assertNull(box.getButtonTintList());

        // Tint cleared elsewhere: attaching brings the theme tint back.
        box.setUseMaterialThemeColors(true);
        box.setButtonTintList(null);
        activity.setContentView(box);
        assertSame(themeTint, box.getButtonTintList());

        // An explicit tint survives attaching.
        ColorStateList explicit = ColorStateList.valueOf(Color.BLUE);
        box.setButtonTintList(explicit);
        // Replacing the content detaches the box, so the next setContentView attaches it again.
        activity.setContentView(new android.widget.FrameLayout(activity));
        activity.setContentView(box);
        assertSame(explicit, box.getButtonTintList());
    }
}
