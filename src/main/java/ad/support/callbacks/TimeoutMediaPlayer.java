/*
 * MediaPlayer whose preparation fails after a timeout. The listeners registered with the platform
 * are internal wrappers set through super in initialize. The public setters only store the
 * caller's listeners, which the wrappers and PlaybackTimeoutTask call. prepare and prepareAsync
 * arm the timeout on a main-looper handler, and the prepared wrapper disarms it.
 */
package ad.support.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public final class TimeoutMediaPlayer extends MediaPlayer {
    MediaPlayer.OnCompletionListener completionListener;
    MediaPlayer.OnErrorListener errorListener;
    Handler handler;
    MediaPlayer.OnPreparedListener preparedListener;
    private boolean released = false;
    boolean playbackEnded = false;
    /**
     * Both settings are read when prepare or prepareAsync runs, so changes affect only later
     * preparations. By default the player waits 30000 ms.
     */
    public boolean timeoutEnabled = true;
    public long timeoutMillis = 30000L;
    /**
     * volatile because prepare may run on a thread other than the main looper that runs the
     * timeout task.
     */
    volatile boolean timeoutPending = false;
    private Runnable timeoutTask;

    public TimeoutMediaPlayer() {
        initialize();
        this.timeoutTask = new PlaybackTimeoutTask(this);
    }

    /**
     * Runs from the constructor and after reset. It clears anything queued on the old handler, so
     * a timeout armed before reset cannot fire. It then re-registers the wrappers and creates a
     * new handler.
     */
    private void initialize() {
        this.released = false;
        this.playbackEnded = false;
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        super.setOnPreparedListener(new PlayerPreparedListener(this));
        super.setOnErrorListener(new MediaErrorListener(this));
        super.setOnCompletionListener(new MediaCompletionHandler(this));
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void prepare() throws IOException {
        if (this.timeoutEnabled) {
            this.timeoutPending = true;
            this.handler.postDelayed(this.timeoutTask, this.timeoutMillis);
        }
        super.prepare();
    }

    @Override
    public final void prepareAsync() {
        if (this.timeoutEnabled) {
            this.timeoutPending = true;
            this.handler.postDelayed(this.timeoutTask, this.timeoutMillis);
        }
        super.prepareAsync();
    }

    @Override
    public final void release() {
        super.release();
        if (!this.released) {
            this.released = true;
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        }
    }

    @Override
    public final void reset() {
        super.reset();
        initialize();
    }

    @Override
    public final void setOnCompletionListener(MediaPlayer.OnCompletionListener mediaPlayer) {
        this.completionListener = mediaPlayer;
    }

    @Override
    public final void setOnErrorListener(MediaPlayer.OnErrorListener mediaPlayer) {
        this.errorListener = mediaPlayer;
    }

    @Override
    public final void setOnPreparedListener(MediaPlayer.OnPreparedListener mediaPlayer) {
        this.preparedListener = mediaPlayer;
    }
}
