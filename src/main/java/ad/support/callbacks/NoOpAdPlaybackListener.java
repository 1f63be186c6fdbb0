/*
 * Playback listener that ignores every event; adError only stores the message in a discarded
 * array, so no callback has any visible effect.
 */
package ad.support.callbacks;

import net.welsaro.ads.AdPlaybackListener;

public final class NoOpAdPlaybackListener implements AdPlaybackListener {

    @Override
    public final void adStarted() {
    }

    @Override
    public final void adCompleted() {
    }

    @Override
    public final void adClicked() {
    }

    @Override
    public final void adError(String msg) {
        (new Object[1])[0] = msg;
    }

    @Override
    public final void adClosed() {
    }

}
