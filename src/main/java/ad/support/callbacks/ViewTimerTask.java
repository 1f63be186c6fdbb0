/*
 * Timer task that fires on the timer's thread and posts a ViewTimerRunnable carrying the stored
 * url to the UI thread of the activity returned by rg.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdView;

import java.util.TimerTask;

public final class ViewTimerTask extends TimerTask {
    final LVDOAdView adView;
    private final String url;

    public ViewTimerTask(LVDOAdView lVDOAdView, String str) {
        adView = lVDOAdView;
        url = str;
    }

    @Override
    public void run() {
        LVDOAdView.rg(adView).runOnUiThread(new ViewTimerRunnable(this, url));
    }
}
