package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

import com.norrolio.support.MemorySupport;

/**
 * Drains the interstitial results AdManager queues, once per update. No rule reacts to an ended
 * interstitial, so each event is consumed and released.
 */
public class InterstitialEndedEventHandler implements IUpdatable {

	public static class InterstitialEndedEvent {
		/** 1 portrait, 2 landscape */
		private final int myOrientationType;
		/** 0 not shown or failed, 1 closed, 2 clicked */
		private final int myState;

		public InterstitialEndedEvent(int orientationType, int state) {
			myOrientationType = orientationType;
			myState = state;
		}
	}

	/**
	 * Starts with one slot and doubles when full (1, 2, 4, ...), so enqueueEvent never drops an
	 * event.
	 */
	private InterstitialEndedEvent[] myQueue = new InterstitialEndedEvent[1];
	private int myQueueSize = 0;

	/** Locked because the ad callbacks queue events from other threads. */
	public synchronized void enqueueEvent(InterstitialEndedEvent event) {
		if (myQueueSize == myQueue.length) {
			InterstitialEndedEvent[] queue = new InterstitialEndedEvent[myQueueSize * 2];
			System.arraycopy(myQueue, 0, queue, 0, myQueueSize);
			myQueue = queue;
		}
		myQueue[myQueueSize++] = event;
	}

	@Override
	public synchronized void update(long timeElapsed) {
		for (int i = 0; i < myQueueSize; i++) {
			// Each event goes back to MemorySupport and its slot is cleared, so the array keeps no
			// released event.
			MemorySupport.release(myQueue[i]);
			myQueue[i] = null;
		}
		myQueueSize = 0;
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
