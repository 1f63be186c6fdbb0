/*
 * Click listener that calls the scheduler's close on every click, whichever view was clicked.
 */
package ad.support.callbacks;

import android.view.View;

final class ViewClickForwarder implements android.view.View.OnClickListener {

	final RefreshScheduler scheduler;

	ViewClickForwarder(RefreshScheduler refreshscheduler) {
		this.scheduler = refreshscheduler;
	}

	@Override
	public final void onClick(View view) {
		scheduler.close();
	}
}
