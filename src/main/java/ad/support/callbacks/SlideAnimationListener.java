/*
 * Animator update listener that moves the ring's baseAngle and recomputes indeterminateSweep from
 * it, then redraws.
 */
package ad.support.callbacks;

import android.animation.ValueAnimator;

final class SlideAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    final ProgressRingView target;
    final float startY;
    final float offset;


    SlideAnimationListener(ProgressRingView target, float startY, float offset) {
        this.target = target;
        this.startY = startY;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        target.baseAngle = (Float) animation.getAnimatedValue();
        // The sweep is startY minus baseAngle plus offset, for example 300 - 100 + 20 = 220, so
        // the sweep shrinks as baseAngle grows.
        target.indeterminateSweep = startY - target.baseAngle + offset;
        target.invalidate();
    }
}
