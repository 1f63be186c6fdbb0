/*
 * Runnable that reports an ad-unavailable event for a wrapper at most once, then posts a failure
 * status.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

public final class UnavailableTrigger implements Runnable {
    final AdWrapper wrapper;

    public UnavailableTrigger(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // A wrapper whose requests were stopped is left completely silent.
        if (!wrapper.requestsStopped) {
            // isTimedOut followed by setTimedOut makes this branch one-shot; later runs only log
            // the rejection.
            if (!AdWrapper.isTimedOut(wrapper)) {
                new AdEventTracker();
                // Event code 203 is also passed to getView. For a VastAdWrapper, that returns null
                // because only 201 and 307 map to views.
                AdEventTracker.reportEvent(203, wrapper.type, wrapper.configId, wrapper.network, wrapper.getView(203), wrapper.context);
                wrapper.log("Triggered AD_UNAVAILABLE.");
                AdWrapper.setTimedOut(wrapper);
                AdWrapper.postStatus(wrapper, false);
            } else {
                wrapper.log("Attempt to send triggerAdUnavailable multiple times rejected.");
            }
        }
    }
}
