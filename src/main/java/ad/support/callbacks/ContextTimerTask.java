/*
 * Timer task that saves the tracker's events with the given context, then cancels the flush timer
 * and calls EventTracker.cancelBatchTimer.
 */
package ad.support.callbacks;

import android.content.Context;

import java.util.TimerTask;

final class ContextTimerTask extends TimerTask {
    final EventTracker owner;
    final Context context;
    
    ContextTimerTask(EventTracker owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    
    @Override
    public final void run() {
        owner.saveEvents(this.context);

        // When flushTimer is null, the events are still saved but nothing is cancelled.
        if (owner.flushTimer != null) {
            owner.flushTimer.cancel();
            EventTracker.cancelBatchTimer(owner);
        }
    }
}
