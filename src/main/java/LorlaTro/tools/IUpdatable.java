package LorlaTro.tools;

/**
 * Something the canvas updates every tick, in the order it was added, unless it is frozen.
 */
public interface IUpdatable {

	/**
	 * timeElapsed is in milliseconds.
	 */
	void update(long timeElapsed);

	/**
	 * While this returns true, update is not called.
	 */
	boolean isFrozen();

	void setFrozen(boolean frozen);
}
