package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdView;

final class ViewReadyWaiter implements Runnable {
	final ScrollVisibilityListener owner;
	ViewReadyWaiter(ScrollVisibilityListener owner) {
		this.owner = owner;
	}
	@Override
	public final void run() {
		if (LVDOAdView.wr(this.owner.adView) != null){
			while (!LVDOAdView.lf(owner.adView)) {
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
