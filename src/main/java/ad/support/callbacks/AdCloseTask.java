/*
 * Runnable that delivers an ad-closed notification at most once per wrapper. If AdWrapper.isReady
 * is already true, it logs and returns. Otherwise it notifies whichever listeners are set and
 * marks the wrapper with setReady, which blocks repeats.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

public final class AdCloseTask implements Runnable {

	final AdWrapper wrapper;

	public AdCloseTask(AdWrapper adwrapper) {
		this.wrapper = adwrapper;
	}

	@Override
	public final void run() {
		if (AdWrapper.isReady(wrapper)) {
			wrapper.log("Attempt to send triggerAdClose multiple times rejected.");
			return;
		}
		if (wrapper.playbackListener != null)
			wrapper.playbackListener.adClosed();
		if (wrapper.playbackListeners != null)
			wrapper.playbackListeners.adClosed();
		AdWrapper.setReady(wrapper);
		wrapper.log("Triggered AD_CLOSE.");
	}
}
