/*
 * Calls VastAdWrapper.startRequests for the listener's controller only while that controller is
 * neither loaded nor stopped, so it has no effect after loading.
 */
package ad.support.callbacks;

final class AdStartTask2 implements Runnable {
	final VastListener owner;

	AdStartTask2(VastListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (!owner.controller.isLoaded() && !owner.controller.stopped) {
			Object[] args = {owner.controller.placementId, owner.controller.requestId};
			
			VastAdWrapper.startRequests(owner.controller);
		}
	}
}
