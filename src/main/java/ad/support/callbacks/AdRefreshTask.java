/*
 * Runnable that logs a refresh call, then passes the timer task's ad view and the stored refresh
 * data to LVDOAdView.cf.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOAdView;

final class AdRefreshTask implements Runnable {

	final ViewTimerTask timerTask;

	private final String refreshData;

	AdRefreshTask(ViewTimerTask viewtimertask, String s) {
		this.timerTask = viewtimertask;
		this.refreshData = s;
	}

	@Override
	public final void run() {
		LVDOAdUtil.log(LVDOAdView.nx(), "Refresh ad called");
		LVDOAdView.cf(timerTask.adView, refreshData);
	}
}
