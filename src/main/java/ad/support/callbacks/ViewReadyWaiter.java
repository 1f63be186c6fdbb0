package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdView;
import com.elmelia.ads.lw.mraid.LVDOMraidView;

/**
 * If wr returns null, nothing is posted.
 */
final class ViewReadyWaiter implements Runnable {
	final ScrollVisibilityListener owner;
	ViewReadyWaiter(ScrollVisibilityListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		if (LVDOAdView.wr(this.owner.adView) != null){
			// Only an MRAID ad other than IAB_MRECT is ever set ready, so only those wait.
			while (!LVDOAdView.lf(owner.adView) && LVDOAdView.wr(owner.adView) instanceof LVDOMraidView
					&& LVDOAdView.re(owner.adView) != LVDOAdSize.IAB_MRECT) {
				// Blocks this thread in 200 ms steps, so it must not run on the main thread.
				// Interrupts are ignored and polling continues.
				try {
				    Thread.sleep(200L);
				}catch (InterruptedException e) {
				}
			}
			LVDOAdView.wr(owner.adView).post(new InviewCheckTask(this));
			return;
		}
	}
}
