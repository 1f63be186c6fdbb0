/*
 * Restarts a ProgressRingView's animation whenever its animator set ends without having been
 * cancelled. This makes the indeterminate spin loop until something cancels it.
 */
package ad.support.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class CancelAwareAnimatorListener
  extends AnimatorListenerAdapter
{
  /**
   * Nothing resets this flag, so after one cancel this listener instance never restarts the ring.
   */
  boolean cancelled = false;
  final ProgressRingView ring;

  CancelAwareAnimatorListener(ProgressRingView ring)
  {
    this.ring = ring;
  }

  @Override
  public final void onAnimationCancel(Animator paramAnimator)
  {
    cancelled = true;
  }

  @Override
  public final void onAnimationEnd(Animator paramAnimator)
  {
    if (!cancelled) {
      ring.startAnimation();
    }
  }
}
