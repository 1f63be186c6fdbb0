/*
 * Fans every load, playback and init callback out to each element of one listener set. The set is
 * a CopyOnWriteArraySet, so each loop walks a snapshot: listeners added or removed during a
 * callback count only from the next event, and equal listeners are stored once.
 * initializationError and adLoadError skip elements that lack the matching interface.
 */
package ad.support.callbacks;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import net.welsaro.ads.AdLoadListener;
import net.welsaro.ads.AdPlaybackListener;
import net.welsaro.ads.AdSystemInitListener;

public final class ListenerBroadcaster<T> implements AdLoadListener, AdPlaybackListener, AdSystemInitListener {

    private final Set<T> listeners = new CopyOnWriteArraySet();

    /**
     * This loop does not filter by type, so every element must implement AdSystemInitListener or
     * the cast throws ClassCastException. The same holds for every other cast loop below.
     */
    @Override
    public final void initialized(int version) {
        for (AdSystemInitListener t : (Set<AdSystemInitListener>) (Set) this.listeners) {
            t.initialized(version);
        }
    }

    @Override
    public final void initializationError(String msg) {
        for (T t : listeners) {
            if (t instanceof AdSystemInitListener) {
                ((AdSystemInitListener) t).initializationError(msg);
            }
        }
    }

    @Override
    public final void adLoaded(int version) {
        for (AdLoadListener t : (Set<AdLoadListener>) (Set) this.listeners) {
            t.adLoaded(version);
        }
    }

    @Override
    public final void adLoadError(String s) {
        for (T t : listeners) {
            if (t instanceof AdLoadListener) {
                ((AdLoadListener) t).adLoadError(s);
            }
        }
    }

    @Override
    public final void adRequestResult(int requestId, String error) {
        for (AdLoadListener t : (Set<AdLoadListener>) (Set) this.listeners) {
            t.adRequestResult(requestId, error);
        }
    }

    @Override
    public final void adStarted() {
        for (AdPlaybackListener t : (Set<AdPlaybackListener>) (Set) this.listeners) {
            t.adStarted();
        }
    }

    @Override
    public final void adCompleted() {
        for (AdPlaybackListener t : (Set<AdPlaybackListener>) (Set) this.listeners) {
            t.adCompleted();
        }
    }

    @Override
    public final void adClosed() {
        for (AdPlaybackListener t : (Set<AdPlaybackListener>) (Set) this.listeners) {
            t.adClosed();
        }
    }

    @Override
    public final void adClicked() {
        for (AdPlaybackListener t : (Set<AdPlaybackListener>) (Set) this.listeners) {
            t.adClicked();
        }
    }

    @Override
    public final void adError(String errorMsg) {
        for (AdPlaybackListener t : (Set<AdPlaybackListener>) (Set) this.listeners) {
            t.adError(errorMsg);
        }
    }
}
