/*
 * Timeout posted by TimeoutMediaPlayer's prepare calls. If preparation is still pending, it ends
 * playback and reports error 4660 with extra -1. It then calls the completion listener only when
 * an error listener exists and returns false.
 */
package ad.support.callbacks;

final class PlaybackTimeoutTask implements Runnable {

    final TimeoutMediaPlayer player;

    PlaybackTimeoutTask(TimeoutMediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {


        if (player.timeoutEnabled && !player.playbackEnded && player.timeoutPending) {
            player.playbackEnded = true;
            if (player.errorListener != null && !player.errorListener.onError(player, 4660, -1)
                    && player.completionListener != null) {
                player.completionListener.onCompletion(player);
            }
        }
    }
}
