/*
 * Playback events, sent to the caller's listener and the controller's broadcaster.
 */
package net.welsaro.ads;

public interface AdPlaybackListener {
    void adStarted();
    void adError(String msg);
    void adClosed();
    void adCompleted();
    void adClicked();
}
