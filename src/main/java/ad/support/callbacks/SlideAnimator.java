/*
 * Slides a view vertically with the view property animator and reports the end through
 * FadeInListener.
 */
package ad.support.callbacks;

import android.annotation.TargetApi;
import android.view.View;

public final class SlideAnimator {
    static int defaultDuration = 400;
    public static boolean animationRunning = true;

    @TargetApi(12)
    public static void translateY(View view, int targetPosition, CompletionCallback callback) {
        // Cleared before the animation starts and left for other code to set again.
        animationRunning = false;

        // translationY sets an absolute offset from the layout position, not a relative move, and
        // this call uses a fixed 300 ms duration.
        view.animate().translationY(targetPosition).setDuration(300).setListener(new FadeInListener(view, callback));
    }
}
