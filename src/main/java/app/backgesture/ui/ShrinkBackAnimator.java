/*
 * Shrinks a view toward its bottom edge as a back gesture progresses, and animates it back to full
 * size. The shrink amounts are fixed dimensions read in the constructor. They are turned into
 * fractions of the current size, so smaller views shrink proportionally more. Children get a
 * counter-scale on Y so their content does not look squashed. createEnterAnimator resets both the
 * view and every child to scale 1.
 */
package app.backgesture.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import mathutil.MathUtils;

public final class ShrinkBackAnimator extends TransitionBase {

    public final float shrinkX;
    public final float shrinkY;

    public ShrinkBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        // getDimension returns these amounts in pixels.
        shrinkX = resources.getDimension(2131165373);
        shrinkY = resources.getDimension(2131165374);
    }

    /**
     * Returns the set unstarted and without a duration, so the caller decides the timing. Children
     * are reset only on Y, the only axis applyBackProgress changes for them.
     */
    public final AnimatorSet createEnterAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{
                ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0F),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0F)
        });
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                animatorSet.playTogether(new Animator[]{
                        ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0F)
                });
            }
        }
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        return animatorSet;
    }


    public final void applyBackProgress(float progress) {
        float interpolated = interpolator.getInterpolation(progress);
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out has zero size; returning here avoids dividing by zero.
        if (width <= 0.0F || height <= 0.0F) {
            return;
        }
        // Example: width 400 with shrinkX 40 gives a fraction of 0.1. That fraction is lerped with
        // the interpolated progress, and the result is subtracted from 1 to get the scale.
        float shrinkXFraction = shrinkX / width;
        float shrinkYFraction = shrinkY / height;
        float scaleFraction = MathUtils.lerp(0.0F, shrinkXFraction, interpolated);
        float scaleYFraction = MathUtils.lerp(0.0F, shrinkYFraction, interpolated);
        float uniformScaleX = 1.0F - scaleFraction;
        float uniformScaleY = 1.0F - scaleYFraction;
        view.setScaleX(uniformScaleX);
        // A pivot at the bottom edge keeps the bottom fixed while the top moves down.
        view.setPivotY(height);
        view.setScaleY(uniformScaleY);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                // A pivot of -top places each child's pivot on the parent's top edge.
                child.setPivotY(-child.getTop());
                // Undo the parent's vertical squash so children keep their aspect.
                float childScaleY = uniformScaleY != 0.0F ? uniformScaleX / uniformScaleY : 1.0F;
                child.setScaleY(childScaleY);
            }
        }
    }
}
