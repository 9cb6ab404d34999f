/*
 * Restores the view after SlideBackAnimator's slide-off animation ends. It clears the translation
 * and reruns updateProgress at progress 0, using the swipe side and gravity recorded when the
 * slide started.
 */
package app.backgesture.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideEndListener extends AnimatorListenerAdapter {
    public final boolean isLeftSwipe;
    public final int gravity;
    public final SlideBackAnimator owner;

    public SlideEndListener(SlideBackAnimator owner, boolean isLeftSwipe, int gravity) {
        this.owner = owner;
        this.isLeftSwipe = isLeftSwipe;
        this.gravity = gravity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        owner.view.setTranslationX(0.0F);
        owner.updateProgress(0.0F, isLeftSwipe, gravity);
    }
}
