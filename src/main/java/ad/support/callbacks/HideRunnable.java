/*
 * When run, hides the host PostTimerTask's timer view by setting it to GONE.
 */
package ad.support.callbacks;

import android.view.View;

final class HideRunnable implements Runnable {
    final PostTimerTask host;

    HideRunnable(PostTimerTask postTimerTask) {
        this.host = postTimerTask;
    }

    @Override
    public final void run() {
        this.host.timer.setVisibility(View.GONE);
    }
}
