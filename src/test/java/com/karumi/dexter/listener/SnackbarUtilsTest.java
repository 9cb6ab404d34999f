/*
 * Checks SnackbarUtils.show under Robolectric on SDK 35. With an anchor inside the activity's
 * content frame, the snackbar is added to that frame with the given message and action text. The
 * listener first sees it shown and later sees it dismissed once its time runs out. A view with no
 * FrameLayout or CoordinatorLayout ancestor is rejected with IllegalArgumentException.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import snackbar.SnackbarEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SnackbarUtilsTest {

    @Test
    public void showsUnderContentViewThenHidesWhenTimeRunsOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView anchor = new TextView(activity);
        content.addView(anchor);

        List<String> events = new ArrayList<>();
        SnackbarEventListener listener = new SnackbarEventListener() {
            @Override
            public void onShown() {
                events.add("shown");
            }

            @Override
            public void onDismissed(int event) {
                events.add("dismissed " + event);
            }
        };
        // onShown arrives only after the main looper has run, which is why the looper is idled
        // before the check.
        SnackbarUtils.show(anchor, "Key saved", 0, "Undo", v -> { }, listener);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("shown"), events);

        // The snackbar's frame is the content view's second child, after the anchor, and its first
        // child is the SnackbarContentLayout.
        ViewGroup frame = (ViewGroup) content.getChildAt(1);
        SnackbarContentLayout layout = (SnackbarContentLayout) frame.getChildAt(0);
        assertEquals("Key saved", layout.getMessageView().getText().toString());
        assertEquals("Undo", layout.getActionView().getText().toString());
        assertEquals(View.VISIBLE, layout.getActionView().getVisibility());

        // After 2800 ms the frame has left its parent and onDismissed has reported event 2.
        ShadowLooper.idleMainLooper(2800, TimeUnit.MILLISECONDS);
        assertNull(frame.getParent());
        assertEquals(Arrays.asList("shown", "dismissed 2"), events);
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsViewWithoutFrameOrCoordinatorAncestor() {
        // The activity is built but not set up, and the TextView sits only in a detached
        // LinearLayout, so show finds no usable parent and throws.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LinearLayout root = new LinearLayout(activity);
        TextView child = new TextView(activity);
        root.addView(child);
        SnackbarUtils.show(child, "Key saved", -1, null, null, null);
    }
}
