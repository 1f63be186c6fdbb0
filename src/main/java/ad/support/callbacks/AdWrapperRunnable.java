/*
 * Runnable that, when run, passes its wrapper and itself to AdWrapper.checkStatus.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

public final class AdWrapperRunnable implements Runnable {

	final AdWrapper wrapper;

	public AdWrapperRunnable(AdWrapper wrapper) {
		this.wrapper = wrapper;
	}

	public final void run() {
		AdWrapper.checkStatus(wrapper, this);
	}
}
