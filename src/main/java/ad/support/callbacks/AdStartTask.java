/*
 * Fires the ad-start notification for an AdWrapper. The wrapper's stopped flag is checked first
 * and set only after event 201 is reported and both the single and the broadcast playback
 * listeners are told. A later run that finds the flag set only logs a rejection.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

public final class AdStartTask implements Runnable {
    final AdWrapper wrapper;

    public AdStartTask(AdWrapper adWrapper) {
        this.wrapper = adWrapper;
    }

    @Override
    public final void run() {
        if (!AdWrapper.isStopped(this.wrapper)) {
            new AdEventTracker();
            AdEventTracker.reportEvent(201, wrapper.type, wrapper.configId, wrapper.network,
                    wrapper.getView(201), wrapper.context);
            if (this.wrapper.playbackListener != null) {
                this.wrapper.playbackListener.adStarted();
            }
            if (this.wrapper.playbackListeners != null) {
                this.wrapper.playbackListeners.adStarted();
            }
            AdWrapper.setStopped(this.wrapper);
            this.wrapper.log("Triggered AD_START.");
            return;
        }
        this.wrapper.log("Attempt to send triggerAdStart multiple times rejected.");
    }
}
