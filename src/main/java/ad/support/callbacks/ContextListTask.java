/*
 * Timer task that, when run, passes its stored context, list and name, plus the inherited finished
 * flag, to EventTracker.sendEvents.
 */
package ad.support.callbacks;

import android.content.Context;

import java.util.List;

final class ContextListTask extends TimerTaskBase {
	final EventTracker provider;
	final Context context;
	final List list;
	final String name;

	ContextListTask(EventTracker tracker, Context context, List list, String name) {
		super((byte) 0);
		provider = tracker;
		this.context = context;
		this.list = list;
		this.name = name;
	}

	@Override
	public final void run() {
		provider.sendEvents(this.context, this.list, finished, this.name);
	}
}
