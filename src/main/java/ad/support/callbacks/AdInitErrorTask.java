/*
 * Runnable that reports an ad initialisation error at most once per wrapper. It does nothing once
 * requestsStopped is set, and it logs and returns when AdWrapper.isComplete is already true.
 * Otherwise it reports event 308 when the flag is set and 307 when it is not, marks the wrapper
 * complete, logs the message (empty text when null) and posts a false status.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

public final class AdInitErrorTask implements Runnable {

	final AdWrapper wrapper;
	final String message;
	final boolean useAlternateEvent;

	public AdInitErrorTask(AdWrapper adwrapper, String s, boolean flag) {
		wrapper = adwrapper;
		message = s;
		useAlternateEvent = flag;
	}

	@Override
	public final void run() {
		String s = "";
		if (wrapper.requestsStopped)
			return;
		if (AdWrapper.isComplete(wrapper)) {
			wrapper.log("Attempt to send triggerAdInitError multiple times rejected.");
			return;
		}
		if (message != null)
			s = message;
		if (useAlternateEvent) {
			AdEventTracker adeventtracker1 = new AdEventTracker();
			AdEventTracker.reportEvent(308, wrapper.type, wrapper.configId, wrapper.network,
					wrapper.getView(308), wrapper.context);
		} else {
			AdEventTracker adeventtracker = new AdEventTracker();
			AdEventTracker.reportEvent(307, wrapper.type, wrapper.configId, wrapper.network,
					wrapper.getView(307), wrapper.context);
		}
		AdWrapper.setComplete(wrapper);
		wrapper.log((new StringBuilder()).append("Triggered AD_ERROR. Message: ")
				.append(s).toString());
		AdWrapper.postStatus(wrapper, false);
	}
}
