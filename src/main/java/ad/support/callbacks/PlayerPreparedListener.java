/*
 * Internal prepared listener that TimeoutMediaPlayer registers. It clears the pending flag and
 * every queued handler callback, so the timeout cannot fire. It then forwards to the caller's
 * listener, passing the wrapping player.
 */
package ad.support.callbacks;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final TimeoutMediaPlayer player;

    PlayerPreparedListener(TimeoutMediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {


        if (this.player.timeoutEnabled) {
            this.player.timeoutPending = false;
            this.player.handler.removeCallbacksAndMessages(null);
        }
        if (this.player.preparedListener != null) {
            this.player.preparedListener.onPrepared(this.player);
        }
    }
}
