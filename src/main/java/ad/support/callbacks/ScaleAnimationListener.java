/*
 * Animator update listener that stores each animated float as the ring view's sweepAngle and
 * invalidates the view so it redraws with it.
 */
package ad.support.callbacks;

import android.animation.ValueAnimator;

final class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final ProgressRingView owner;

    ScaleAnimationListener(ProgressRingView owner) {
        this.owner = owner;
    }


    public final void onAnimationUpdate(ValueAnimator animation) {
        this.owner.sweepAngle = (Float) animation.getAnimatedValue();
        this.owner.invalidate();
    }
}
