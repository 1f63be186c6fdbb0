/*
 * Animator listener for a fade-in. At the start it makes a GONE view VISIBLE so the animation can
 * be seen. At the end it sets SlideAnimator.animationRunning to true, then calls the completion
 * callback if one was given.
 */
package ad.support.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FadeInListener extends AnimatorListenerAdapter {
    final View view;
    final CompletionCallback callback;

    FadeInListener(View view, CompletionCallback completionCallback) {
        this.view = view;
        this.callback = completionCallback;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SlideAnimator.animationRunning = true;
        if (callback != null) {
            callback.onComplete();
        }
    }
}
