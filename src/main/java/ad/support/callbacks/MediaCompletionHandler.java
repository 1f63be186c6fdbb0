/*
 * Completion listener for TimeoutMediaPlayer: when timeouts are enabled, it cancels the pending
 * timeout and clears the handler's queue, then forwards the completion to the stored listener, if
 * any.
 */
package ad.support.callbacks;

import android.media.MediaPlayer;

final class MediaCompletionHandler implements MediaPlayer.OnCompletionListener {
    final TimeoutMediaPlayer owner;
    
    MediaCompletionHandler(TimeoutMediaPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (owner.timeoutEnabled) {
            TimeoutMediaPlayer.cancelTimeout(owner);
            // Passing null removes every pending callback and message on that handler, not only
            // the timeout.
            owner.handler.removeCallbacksAndMessages(null);
        }
        
        if (owner.completionListener != null) {
            owner.completionListener.onCompletion(mp);
        }
    }
}
