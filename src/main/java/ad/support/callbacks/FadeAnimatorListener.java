/*
 * Animation-end listener tied to a ProgressRingView, constructed with an alpha value;
 * onAnimationEnd walks the view's listeners list when the animation it is attached to ends.
 */
package ad.support.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FadeAnimatorListener extends AnimatorListenerAdapter {
	final ProgressRingView owner;
	final float alpha;
	
	FadeAnimatorListener(ProgressRingView owner, float alpha) {
		this.owner = owner;
		this.alpha = alpha;
	}
	
	@Override
	public final void onAnimationEnd(Animator animation) {
		// the listeners are walked but none is called
		for (Object fadeListener : owner.listeners) {
    	}
	}	
}
