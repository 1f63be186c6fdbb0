/*
 * Stops an AdWrapper's requests and then, if the wrapper has a loader and is not yet finished,
 * marks it finished and calls load with the forced flag.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

public final class AdWrapperRefreshTask implements Runnable {
    final AdWrapper wrapper;
    final boolean forced;
    
    public AdWrapperRefreshTask(AdWrapper wrapper, boolean forced) {
        this.wrapper = wrapper;
        this.forced = forced;
    }
    
    @Override
    public final void run() {
        if (!wrapper.requestsStopped) {
            wrapper.stopRequests();
            if (wrapper.loader != null && !AdWrapper.isFinished(wrapper)) {
                // Marking the wrapper finished before load makes any later run of this task skip
                // the reload.
                AdWrapper.setFinished(wrapper);
                wrapper.loader.load(forced);
            }
        }
    }
}
