package ad.support.callbacks;

import net.welsaro.ads.AdWrapper;

/* This class is used to send an "error" callback to the wrapper's listeners. */
public final class PlaybackErrorRunnable implements Runnable {

    final AdWrapper wrapper;
    final String message;

    PlaybackErrorRunnable(AdWrapper wrapper, String message) {
        this.wrapper = wrapper;
        this.message = message;
    }

    public final void run() {
        // The error is reported only once
        if (!AdWrapper.isWaiting(wrapper)) {
            // Either listener may be null. Each one present gets the same message.
            if (wrapper.playbackListener != null) {
                wrapper.playbackListener.adError(message);
            }

            if (wrapper.playbackListeners != null) {
                wrapper.playbackListeners.adError(message);
            }

            // Marking the wrapper as waiting after notifying is what makes later calls take the
            // rejection branch.
            AdWrapper.setWaiting(wrapper);
            wrapper.log("Triggered AD_PLAYBACK_ERROR.");
        } else {
            wrapper.log("Attempt to send triggerAdPlaybackError multiple times rejected.");
        }
    }

}
