package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

/**
 * The tick slot for game-version sync. No rule reacts to it: a user who updated the game is dealt
 * with when the group-110 sprite is created (_deal_with_user_that_updated_the_game__110).
 */
public class SyncGameVersionEventHandler implements IUpdatable {

	/**
	 * Left empty: the updated-user case is handled at sprite creation, not per tick.
	 */
	@Override
	public void update(long timeElapsed) {
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
