package LorlaTro.events;

import LorlaTro.tools.BasicSprite;

/**
 * Decides whether the rules of a sprite, or of a group, may run this tick.
 */
public interface GameLogicFilter {

	/**
	 * Checked for one sprite; the int form checks a whole group by its id.
	 */
	boolean canRunLogic(BasicSprite sprite);

	boolean canRunLogic(int groupId);
}
