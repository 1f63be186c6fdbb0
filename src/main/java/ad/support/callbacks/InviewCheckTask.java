/*
 * Runnable acting on the ad view reached through waiter.owner.owner. When re returns
 * INVIEW_LEADERBOARD and both wm and gn are true, it runs the page scripts runPaTrkForInview and
 * then pauseCallback, and passes false to nx and cf. It then calls ab and re-checks re. If re
 * still returns INVIEW_LEADERBOARD and both vr and pq are false, it calls
 * setSdkBoolforVisibility(false) on the page and then lw.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdView;

final class InviewCheckTask implements Runnable {

	final ViewReadyWaiter waiter;

	InviewCheckTask(ViewReadyWaiter viewreadywaiter) {
		this.waiter = viewreadywaiter;
	}

	@Override
	public final void run() {
		if (LVDOAdView.re(waiter.owner.owner) == LVDOAdSize.INVIEW_LEADERBOARD) {
			if (LVDOAdView.wm(waiter.owner.owner)) {
				if (LVDOAdView.gn(waiter.owner.owner)) {
					LVDOAdView.wr(waiter.owner.owner).loadUrl(
							"javascript:window.iVDOAdObject.runPaTrkForInview()");
					LVDOAdView.wr(waiter.owner.owner).loadUrl(
							"javascript:window.iVDOAdObject.pauseCallback()");
					LVDOAdView.nx(waiter.owner.owner, false);
					LVDOAdView.cf(waiter.owner.owner, false);
				}
			}
		}
		LVDOAdView.ab(waiter.owner.owner);
		if (LVDOAdView.re(waiter.owner.owner) == LVDOAdSize.INVIEW_LEADERBOARD) {
			if (!LVDOAdView.vr(waiter.owner.owner)
					&& !LVDOAdView.pq(waiter.owner.owner)) {
				LVDOAdView.wr(waiter.owner.owner).loadUrl(
						"javascript:window.setSdkBoolforVisibility(false)");
				LVDOAdView.lw(waiter.owner.owner);
			}
		}
	}
}
