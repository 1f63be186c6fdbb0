/*
 * Runnable that dispatches LOCATION_FAILED through the manager, but only while the manager has a
 * listener; with none set, a run does nothing.
 */
package ad.support.callbacks;

import net.welsaro.system.LocManager;
import net.welsaro.system.LocManager$LocManagerListener$LocationRequestResult;

public final class LocationFailedTask implements Runnable {

	final LocManager manager;

	public LocationFailedTask(LocManager locmanager) {
		this.manager = locmanager;
	}

	@Override
	public final void run() {
		if (LocManager.getListener(manager) != null)
			LocManager.dispatchResult(manager,
					LocManager$LocManagerListener$LocationRequestResult.LOCATION_FAILED);
	}
}
