/*
 * Timer task that records the player's current position into a rolling window of 59 samples in
 * order to detect playback that has stopped moving.
 */
package ad.support.callbacks;

import java.util.TimerTask;

final class PlaybackPositionSampler extends TimerTask {
    final TimerHolder owner;
    int maxSamples = 59;

    PlaybackPositionSampler(TimerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.player != null) {
            // Once the window is full, the newest sample is compared with the oldest: progress
            // drops the oldest to make room, while no progress resets the sampler, flushes,
            // reports error type 1 and stops. For example, an oldest and a newest sample both at
            // 1000 count as stalled.
            if (owner.samples.size() == maxSamples) { // check if not playing
                // Here last holds the oldest sample and dropLast holds the newest.
                int last = owner.samples.getFirst();
                int dropLast = owner.samples.getLast();

                if (dropLast > last) {
                    owner.samples.removeFirst();
                } else {
                    TimerHolder.resetSampler(owner);

                    owner.flush();
                    
                    // setup what we know so far, and add the error type.
                    ErrorInfo errorInfo = new ErrorInfo();
                    errorInfo.errorInfo = "";
                    errorInfo.errorType = 1;

                    TimerHolder.reportError(owner, errorInfo);

                    // playback stopped! stop the timer.
                    owner.stop();
                }
            }

            // An exception from getCurrentPosition is swallowed, so that tick adds no sample.
            try {
                int samplePosition = owner.player.getCurrentPosition();
                owner.samples.addLast(samplePosition);
            } catch (Exception e) {

            }
        }
    }
}
