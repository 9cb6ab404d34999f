/*
 * Exercises the back-gesture helpers on a fixed 240 x 400 FrameLayout that holds one 100 x 100
 * child. ShrinkBackAnimator scales the view toward its bottom edge. SlideBackAnimator stretches or
 * narrows the view from a gravity edge and slides it out. The registrars wrap a
 * MaterialBackHandler in platform back callbacks. Animators are driven by calling their methods
 * directly and advancing Robolectric's main looper. Each test then checks the resulting scale,
 * pivot and translation values as numbers.
 */
package app.backgesture.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BackGestureTest {

    /** A 240 x 400 parent at (0,0) with one 100 x 100 child at (20,50). */
    private static FrameLayout layout(Context context) {
        FrameLayout parent = new FrameLayout(context);
        View child = new View(context);
        parent.addView(child, new FrameLayout.LayoutParams(100, 100));
        // Calling layout directly gives fixed bounds without a measure pass; the expected pivots
        // and ratios below come from 240, 400 and the child's top of 50.
        parent.layout(0, 0, 240, 400);
        child.layout(20, 50, 120, 150);
        return parent;
    }

    @Test
    public void shrinkScalesTowardBottomAndEnterAnimatorRestores() {
        FrameLayout view = layout(RuntimeEnvironment.getApplication());
        View child = view.getChildAt(0);
        ShrinkBackAnimator animator = new ShrinkBackAnimator(view);

        // At full progress the view shrinks to 0.9 on both axes about a pivot on its bottom edge,
        // y = 400.
        animator.applyBackProgress(1f);
        assertEquals(0.9f, view.getScaleX(), 1e-4f);
        assertEquals(0.9f, view.getScaleY(), 1e-4f);
        assertEquals(400f, view.getPivotY(), 0f);
        // The child's pivot of -50 in its own coordinates is the parent's top edge, since the
        // child's top is 50; the child's own scale stays 1.
        assertEquals(-50f, child.getPivotY(), 0f);
        assertEquals(1f, child.getScaleY(), 1e-4f);

        android.animation.AnimatorSet enter = animator.createEnterAnimator();
        // Calling start and then end jumps the enter animation to its final values, which bring
        // both scales back to 1.
        enter.start();
        enter.end();
        assertEquals(1f, view.getScaleX(), 0f);
        assertEquals(1f, view.getScaleY(), 0f);

        // An unmeasured view is left alone.
        View unmeasured = new View(RuntimeEnvironment.getApplication());
        // A view that was never laid out has zero size, and applyBackProgress leaves its scale at
        // 1.
        new ShrinkBackAnimator(unmeasured).applyBackProgress(1f);
        assertEquals(1f, unmeasured.getScaleX(), 0f);
    }

    @Test
    public void slideWidensFromDockedEdgeOrNarrows() {
        FrameLayout view = layout(RuntimeEnvironment.getApplication());
        View child = view.getChildAt(0);
        SlideBackAnimator animator = new SlideBackAnimator(view);

        // Back swiped from the left on a left-docked view: widens by 20/240 from the left edge.
        animator.updateProgress(1f, true, Gravity.LEFT);
        // At progress 1 the width grows by 20 px of 240 (scaleX about 1.0833) and the height
        // shrinks by 40 px of 400 (scaleY 0.9).
        float scaleX = 1f + 20f / 240f;
        float scaleY = 1f - 40f / 400f;
        assertEquals(0f, view.getPivotX(), 0f);
        assertEquals(scaleX, view.getScaleX(), 1e-4f);
        assertEquals(scaleY, view.getScaleY(), 1e-4f);
        // The child is counter-scaled on X by 1 - 20/240, about 0.9167; its Y scale is scaleX /
        // scaleY times that, 1.0833 / 0.9 * 0.9167, about 1.1034.
        assertEquals(1f - 20f / 240f, child.getScaleX(), 1e-4f);
        assertEquals(scaleX / scaleY * child.getScaleX(), child.getScaleY(), 1e-4f);

        // Swiped from the right: narrows by 40/240 and keeps children at X scale 1.
        animator.updateProgress(1f, false, Gravity.LEFT);
        // Swiped from the other side, the view narrows to 1 - 40/240, about 0.8333, and the
        // child's X scale goes back to 1.
        assertEquals(1f - 40f / 240f, view.getScaleX(), 1e-4f);
        assertEquals(1f, child.getScaleX(), 0f);

        // END resolves to the right edge in a left-to-right layout.
        animator.updateProgress(0.5f, true, Gravity.END);
        // Gravity.END in a left-to-right layout puts the pivot on the right edge, x = 240.
        assertEquals(240f, view.getPivotX(), 0f);
    }

    @Test
    public void slideOutLeavesOverEdgeThenResets() {
        FrameLayout view = layout(RuntimeEnvironment.getApplication());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(240, 400);
        // The 16 px left margin adds to the distance the slide has to cover.
        lp.leftMargin = 16;
        view.setLayoutParams(lp);
        SlideBackAnimator animator = new SlideBackAnimator(view);
        animator.updateProgress(1f, true, Gravity.LEFT);
        float scaleX = view.getScaleX();

        List<Float> values = new ArrayList<>();
        boolean[] ended = new boolean[1];
        // A left-edge event at progress 1 starts the slide; the update listener records each
        // animated translation value.
        animator.startSlideAnimator(new BackEventCompat(0f, 0f, 1f, BackEventCompat.EDGE_LEFT), Gravity.LEFT,
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The reset has already run.
                        ended[0] = view.getTranslationX() == 0f && view.getScaleX() == 1f;
                    }
                },
                a -> values.add((Float) a.getAnimatedValue()));
        // One simulated second runs the slide to completion, which the end assertions rely on.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        // The last value is minus the scaled width plus the margin: with scaleX = 1 + 20/240 that
        // is -(260 + 16) = -276.
        assertEquals(-(240f * scaleX + 16f), values.get(values.size() - 1), 1e-3f);
        // ended is true only if translation and X scale were already reset when onAnimationEnd
        // ran, so the reset comes before the caller's listener.
        assertTrue(ended[0]);
        assertEquals(1f, view.getScaleY(), 0f);
    }

    @Test
    public void exitAnimatorRunsOncePerStoredEvent() {
        FrameLayout view = layout(RuntimeEnvironment.getApplication());
        SlideBackAnimator animator = new SlideBackAnimator(view);
        // The view's scaleX is left away from 1, as checked below, so a restore can be told apart.
        animator.updateProgress(1f, false, Gravity.RIGHT);
        float scaleX = view.getScaleX();

        // No stored event: nothing animates.
        animator.startExitAnimator();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(scaleX, view.getScaleX(), 0f);
        assertTrue(scaleX != 1f);

        animator.backEvent = new BackEventCompat(0f, 0f, 0.5f, BackEventCompat.EDGE_RIGHT);
        // startExitAnimator clears the stored event at once, so each event drives at most one
        // exit; the run then restores both scales to 1.
        animator.startExitAnimator();
        assertNull(animator.backEvent);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(1f, view.getScaleX(), 0f);
        assertEquals(1f, view.getScaleY(), 0f);
    }

    /**
     * Records each MaterialBackHandler call as a string of the method name plus the event's
     * progress and swipe edge, so the forwarded order can be compared as a list.
     */
    static final class RecordingHandler implements MaterialBackHandler {
        final List<String> calls = new ArrayList<>();

        @Override
        public void startBackProgress(BackEventCompat backEvent) {
            calls.add("start " + backEvent.getProgress() + " " + backEvent.getSwipeEdge());
        }

        @Override
        public void updateBackProgress(BackEventCompat backEvent) {
            calls.add("update " + backEvent.getProgress());
        }

        @Override
        public void handleBackInvoked() {
            calls.add("invoked");
        }

        @Override
        public void cancelBackProgress() {
            calls.add("cancel");
        }
    }

    @Test
    public void registrarRegistersOnceAndForwardsTheGesture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        RecordingHandler handler = new RecordingHandler();
        BackCallbackRegistrar registrar = new Api34BackCallbackRegistrar();

        registrar.registerCallback(handler, view, true);
        assertNotNull(registrar.callback);
        android.window.OnBackInvokedCallback first = registrar.callback;
        // A second registerCallback keeps the first callback object, so the registrar does not
        // register again.
        registrar.registerCallback(handler, view, false);
        assertSame(first, registrar.callback);

        OnBackAnimationCallback callback = (OnBackAnimationCallback) first;
        // Platform events reach the handler as BackEventCompat values; EDGE_RIGHT appears as 1 in
        // the recorded start entry.
        callback.onBackStarted(new BackEvent(1f, 2f, 0.25f, BackEvent.EDGE_RIGHT));
        callback.onBackProgressed(new BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT));
        callback.onBackInvoked();
        callback.onBackCancelled();
        assertEquals(List.of("start 0.25 1", "update 0.5", "invoked", "cancel"), handler.calls);

        // Unregistering drops the stored callback.
        registrar.unregisterCallback(view);
        assertNull(registrar.callback);

        // The API 33 registrar hands on only the invoke.
        BackCallbackRegistrar base = new BackCallbackRegistrar();
        base.registerCallback(handler, view, false);
        // Entries from the API 34 run are cleared, so only this registrar's forwarded call is
        // counted.
        handler.calls.clear();
        base.callback.onBackInvoked();
        assertEquals(List.of("invoked"), handler.calls);
    }
}
