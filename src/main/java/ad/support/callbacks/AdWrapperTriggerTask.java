/*
 * Reports event 200 for an AdWrapper at most once and marks it shown, so later runs only log a
 * rejection; when the wrapper's requests are stopped, nothing happens.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

public final class AdWrapperTriggerTask implements Runnable {
    final AdWrapper wrapper;
    
    public AdWrapperTriggerTask(AdWrapper wrapper) {
        this.wrapper = wrapper;
    }
    
    @Override
    public final void run() {
        if (!wrapper.requestsStopped) {
            if (!AdWrapper.isShown(wrapper)) {
                new AdEventTracker();
                AdEventTracker.reportEvent(200, wrapper.type, wrapper.configId, wrapper.network, wrapper.getView(200), wrapper.context);
                // Setting the shown flag only after reporting is what sends every later run into
                // the rejection branch.
                AdWrapper.setShown(wrapper);
                wrapper.log("Triggered AD_REQUEST.");
            } else {
                wrapper.log("Attempt to send triggerAdRequest multiple times rejected.");
            }
        }
    }
}
