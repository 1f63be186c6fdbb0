/*
 * Forwards every MRAID close event to the scheduler's close, whichever view closed and whatever
 * view state it reported.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

final class MraidCloseListener implements
		LVDOMraidView.OnCloseListener {

	final RefreshScheduler scheduler;

	MraidCloseListener(RefreshScheduler refreshscheduler) {
		this.scheduler = refreshscheduler;
	}

	@Override
	public final void onClose(LVDOMraidView lvdomraidview,
			LVDOMraidView.ViewState viewstate) {
		this.scheduler.close();
	}
}
