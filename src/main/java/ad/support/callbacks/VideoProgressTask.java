/*
 * Updates a video countdown held by the poller's owner. Each run caps the countdown at the poll
 * interval in seconds and compares it with the playback position. Once the position reaches the
 * countdown, it marks the video complete, shows the replay view and hides the countdown text and
 * progress bar. Otherwise it shows the seconds remaining.
 */
package ad.support.callbacks;

import android.view.View;

final class VideoProgressTask implements Runnable {
	final ProgressPoller owner;
	
	VideoProgressTask(ProgressPoller owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		if (owner.owner.videoView != null) {
			try {
				// Example: an interval of 5000 ms gives 5, so a countdown of 30 drops to 5;
				// intervals under 1000 ms give 0 and leave the countdown unchanged.
				final int newCountdown = owner.interval / 1000;
				if (newCountdown > 0 && owner.owner.countdown > newCountdown) {
					owner.owner.countdown = newCountdown;
				}
				
				// The position is truncated to whole seconds, so 4999 ms counts as 4.
				final int current = owner.owner.videoView.getCurrentPosition() / 1000;
				
                if (current >= owner.owner.countdown) {
                	owner.owner.onVideoComplete();
                	
                    // Show the replay view, hide the countdown
                    if (owner.owner.replayView != null) {
                        owner.owner.replayView.setVisibility(View.VISIBLE);
                    }
                    if (owner.owner.countdownText != null) {
                        owner.owner.countdownText.setVisibility(View.GONE);
                    }
                    if (owner.owner.progressBar != null) {
                        owner.owner.progressBar.setVisibility(View.GONE);
                    }
                    
                    // With the countdown at 0, any later run also takes this branch, because every
                    // position is at least 0.
                    owner.owner.countdown = 0;
                } else {
                	if (owner.owner.countdownText != null) {
                		owner.owner.countdownText.setVisibility(View.VISIBLE);
                		// Example: a countdown of 5 with the position at 3 s shows "2" and sets
                		// the progress to 2.
                		owner.owner.countdownText.setText(Integer.toString(owner.owner.countdown - current));
                	}
                	if (owner.owner.progressBar != null) {
                		owner.owner.progressBar.setProgress(owner.owner.countdown - current);
                		owner.owner.progressBar.setVisibility(View.VISIBLE);
                	}
                }
            } catch (Exception e) {
            	// Reached on any exception from the view calls; this tick's update is abandoned
            	// and the error is logged through ErrorCodes.
            	int statusCode = ErrorCodes.statusCode303;
	        	e.getMessage();
				ErrorCodes.logError();
            }
		}
	}
}
