/*
 * Animator update listener that copies each animated float into the ring view's
 * indeterminateOffset; unlike the other ring listeners it does not call invalidate.
 */
package ad.support.callbacks;

import android.animation.ValueAnimator;

final class FadeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
	final ProgressRingView owner;


	FadeAnimationListener(ProgressRingView owner) {
		this.owner = owner;
	}

	@Override
    public final void onAnimationUpdate(ValueAnimator animation) {
		this.owner.indeterminateOffset = (Float) animation.getAnimatedValue();
	}
}
