package ad.support.callbacks;

import android.animation.ValueAnimator;

/**
 * Copies each frame's animated float into the ring view's baseAngle and invalidates the view so it
 * redraws at that angle.
 */
final class AnimatorValueListener implements ValueAnimator.AnimatorUpdateListener {
	final ProgressRingView view;
	AnimatorValueListener(ProgressRingView view) {
		this.view = view;
	}
	@Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		this.view.baseAngle = ((Float) animator.getAnimatedValue()).floatValue();
		this.view.invalidate();
	}
}
