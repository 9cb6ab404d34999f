/*
 * Drives the back-gesture look of a view anchored to one side. updateProgress widens or narrows
 * the view from its gravity edge while the gesture runs. startSlideAnimator slides the view off
 * that edge, and SlideEndListener then clears the translation and the scales. startExitAnimator
 * animates the scales back to 1, but only while a back event is held. Children are counter-scaled
 * throughout so their content keeps its aspect.
 */
package app.backgesture.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import mathutil.MathUtils;

public final class SlideBackAnimator extends TransitionBase {
    /**
     * Pixel amounts read from dimension resources: maxScaleX narrows, maxSlideX widens and
     * maxScaleY lowers the height. updateProgress turns each into a fraction of the view size.
     */
    public final float maxScaleX;
    public final float maxSlideX;
    public final float maxScaleY;

    public SlideBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleX = resources.getDimension(2131165378);
        this.maxSlideX = resources.getDimension(2131165377);
        this.maxScaleY = resources.getDimension(2131165379);
    }

    public final void startExitAnimator() {
        // The held event is taken and cleared first, so a second call does nothing until a new
        // event is stored.
        BackEventCompat event = backEvent;
        this.backEvent = null;
        if (event == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f)
        });
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                animatorSet.playTogether(new Animator[]{
                        ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f)
                });
            }
        }
        // Runs for the short duration resolved in TransitionBase.
        animatorSet.setDuration(shortDuration);
        animatorSet.start();
    }

    public final void startSlideAnimator(
            BackEventCompat backEvent,
            int gravity,
            AnimatorListenerAdapter animatorListener,
            ValueAnimator.AnimatorUpdateListener updateListener
    ) {
        // Recorded so that SlideEndListener resets using the same swipe side.
        boolean isLeftSwipe = (backEvent.getSwipeEdge() == BackEventCompat.EDGE_LEFT);
        // START and END are resolved against the layout direction before the mask tests for
        // Gravity.LEFT.
        boolean isLeftEdge = ((Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT);
        int viewWidth = view.getWidth();
        // Uses the current, possibly gesture-scaled width so the slide covers what is visible.
        // Example: width 300 at scale 0.9 gives 270, and with a 16 px left margin a left-gravity
        // view moves to -286.
        float scaledWidth = view.getScaleX() * viewWidth;

        int marginPart = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) layoutParams;
            marginPart = isLeftEdge ? marginLp.leftMargin : marginLp.rightMargin;
        }

        // Slide the view fully off its edge, including its margin.
        float totalTranslation = scaledWidth + marginPart;
        float translationX = isLeftEdge ? -totalTranslation : totalTranslation;

        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationX);
        if (updateListener != null) {
            slideAnimator.addUpdateListener(updateListener);
        }
        slideAnimator.setInterpolator(new FastOutSlowInInterpolator());
        float endEdgeFraction = backEvent.getProgress();
        // The duration comes from the long and medium durations and the gesture's progress at this
        // point.
        long computedDuration = MathUtils.computeDuration(longDuration, endEdgeFraction, mediumDuration);
        slideAnimator.setDuration(computedDuration);

        // SlideEndListener is added before the caller's listener; when the animation ends it
        // resets the translation and the scales.
        slideAnimator.addListener(new SlideEndListener(this, isLeftSwipe, gravity));
        slideAnimator.addListener(animatorListener);
        slideAnimator.start();
    }

    public final void updateProgress(float progress, boolean isLeftSwipe, int gravity) {
        float interpolated = interpolator.getInterpolation(progress);
        boolean isLeftEdge = ((Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT) == Gravity.LEFT);
        // When isLeftSwipe equals isLeftEdge the view widens by up to maxSlideX. Otherwise it
        // narrows by up to maxScaleX.
        boolean widens = (isLeftSwipe == isLeftEdge);
        int width = view.getWidth();
        int height = view.getHeight();
        // A zero size before layout would cause a division by zero below.
        if (width <= 0.0F || height <= 0.0F) {
            return;
        }

        float scaleWidthFraction = maxScaleX / width;
        float slideFraction = maxSlideX / width;
        float scaleHeightFraction = maxScaleY / height;

        // A pivot on the gravity edge keeps that edge in place while the opposite edge moves.
        view.setPivotX(isLeftEdge ? 0.0f : width);
        float scaleXProgress = MathUtils.lerp(0.0F, widens ? slideFraction : -scaleWidthFraction, interpolated);
        float scaleX = 1.0f + scaleXProgress;
        view.setScaleX(scaleX);
        float scaleY = 1.0f - MathUtils.lerp(0.0F, scaleHeightFraction, interpolated);
        view.setScaleY(scaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int k = 0; k < viewGroup.getChildCount(); k++) {
                View child = viewGroup.getChildAt(k);
                // For left gravity, (width - right) + childWidth equals width - left, which in
                // child coordinates is the parent's right edge. For right gravity, -left is the
                // parent's left edge. Children therefore pivot on the edge opposite the parent's
                // pivot.
                float pivotX = isLeftEdge ? (float) (width - child.getRight()) + (float) child.getWidth() : -child.getLeft();
                child.setPivotX(pivotX);
                child.setPivotY(-child.getTop());
                // When widening, the child shrinks on X by the amount the parent grows. For
                // example, scaleXProgress 0.05 gives the parent 1.05 and the child 0.95, an
                // overall 0.9975.
                float childScaleX = widens ? 1.0f - scaleXProgress : 1.0f;
                // This makes the child's overall Y scale (scaleY × childScaleY) equal its overall
                // X scale (scaleX × childScaleX), so its content keeps its aspect. A scaleY of
                // zero falls back to 1.
                float childScaleY = scaleY != 0.0f ? scaleX / scaleY * childScaleX : 1.0f;
                child.setScaleX(childScaleX);
                child.setScaleY(childScaleY);
            }
        }
    }
}
