/*
 * Forwards VAST player events to a VastAdWrapper. Clicks and completion are posted to the main
 * thread, while ready and start update its timing fields before notifying it. Error code 5 is
 * retried after retryDelay until retryCount reaches retryNumber.
 */
package ad.support.callbacks;

import android.os.Handler;

import net.welsaro.ads.AdWrapper;

import org.nexage.sourcekit.vast.VASTPlayerListener;

final class VastListener implements VASTPlayerListener {
	final VastAdWrapper controller;
	VastListener(VastAdWrapper controller) {
		this.controller = controller;
	}
	@Override
	public final void vastClick() {
		AdWrapper.postToMain(new AdClickNotifier(this.controller));
	}
	@Override
	public final void vastComplete() {
		AdWrapper.postToMain(new AdCompleteTrigger(this.controller));
	}
	@Override
	public final void vastDismiss() {
		this.controller.onDismiss();
	}
	@Override
	public final void vastError(int errorCode) {
		this.controller.log("vast error received:" + errorCode);
		if (errorCode == 5)
			if (this.controller.retryCount++ < this.controller.retryNumber) {
			   // new Handler() binds to the calling thread's Looper.
			   new Handler().postDelayed(new AdStartTask2(this), this.controller.retryDelay);
			}else{
				this.controller.log("retries requests reached max");
				this.controller.onRetriesExhausted();
			}else if (errorCode == 1){
				this.controller.logStatus(String.valueOf(errorCode), false);
			}
	    else{
	    	this.controller.logStatus(String.valueOf(errorCode), true);
	    }
	}
	
	@Override
	public final void vastReady() {
		this.controller.adRequested = true;
		this.controller.lastUpdateTime = System.currentTimeMillis();
		this.controller.onReady();
	}

	@Override
	public final void vastStart(AdTimings timings) {
		// lastUpdateTime is set in vastReady; a request at 1000 ms and ready at 1400 ms gives 400,
		// and a buffTime of 250 makes totalTime 650. Negative results are clamped to 0.
		long loadTime = this.controller.lastUpdateTime - this.controller.lastRequestTime;
		timings.loadTime = loadTime < 0L ? 0L : loadTime;
		long totalTime = timings.buffTime + timings.loadTime;
		if (totalTime < 0L)
			totalTime = 0L;
		timings.totalTime = totalTime;
		this.controller.companionView = timings;
		this.controller.onStart();
	}
}
