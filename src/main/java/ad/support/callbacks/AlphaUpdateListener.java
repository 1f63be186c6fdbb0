/*
 * Animator update listener that copies each animated value into the owning progress ring's
 * indeterminateOffset field on every frame.
 */
package ad.support.callbacks;

import android.animation.ValueAnimator;

final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ProgressRingView owner;

    AlphaUpdateListener(ProgressRingView progressRingView) {
        owner = progressRingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, because any other value type makes this cast
        // throw.
        owner.indeterminateOffset = (Float) animation.getAnimatedValue();
    }
}
