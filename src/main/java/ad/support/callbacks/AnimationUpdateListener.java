/*
 * Copies each frame's animated value, which must be a Float, into the ring view's sweepAngle, then
 * invalidates the view so it redraws at that angle.
 */
package ad.support.callbacks;

import android.animation.ValueAnimator;

final class AnimationUpdateListener implements
		android.animation.ValueAnimator.AnimatorUpdateListener {

	final ProgressRingView view;

	AnimationUpdateListener(ProgressRingView progressringview) {
		this.view = progressringview;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueanimator) {
		view.sweepAngle = ((Float) valueanimator.getAnimatedValue())
				.floatValue();
		view.invalidate();
	}
}
