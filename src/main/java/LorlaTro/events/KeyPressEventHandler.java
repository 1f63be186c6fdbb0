package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;

/**
 * Takes the keys the canvas collected in Defines.UpcomingKeyMask into Defines.KeyMask once per
 * tick. The game has no key rules, so nothing is dispatched.
 */
public class KeyPressEventHandler implements IUpdatable {
	private static KeyPressEventHandler myInstance = null;

	/** The last handler constructed is the one getInstance returns. */
	public KeyPressEventHandler(BasicCanvas canvas, GameManager manager) {
		myInstance = this;
	}

	public static KeyPressEventHandler getInstance() {
		return myInstance;
	}

	/**
	 * Clears both masks so no key from before this call shows up on the next tick.
	 */
	public void clearState() {
		Defines.KeyMask = 0;
		Defines.UpcomingKeyMask = 0;
	}

	@Override
	public void update(long timeElapsed) {
		// UpcomingKeyMask is copied, not cleared, so a key stays in KeyMask until UpcomingKeyMask
		// changes.
		Defines.KeyMask = Defines.UpcomingKeyMask;
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
