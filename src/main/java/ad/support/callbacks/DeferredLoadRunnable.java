/*
 * Runnable that calls the owner's load only while the owner's loaded flag is still false, so a
 * second run does nothing once loading has happened.
 */
package ad.support.callbacks;

final class DeferredLoadRunnable implements Runnable {
	final TimerHolder owner;

	DeferredLoadRunnable(TimerHolder owner) {
		this.owner = owner;
	}

	@Override
    public final void run() {
		if (!this.owner.loaded) {
			this.owner.load();
		}
	}
}
