package LorlaTro;

import LorlaTro.tools.BasicSprite;

/**
 * Builds the sprites of a room by type; LevelInitData is the game's factory.
 */
public interface SpriteFactory {

	BasicSprite createController(int controllerId, boolean calledFromScript);

	BasicSprite createCanvasOnlySprite(int type, int positionX, int positionY, int positionZ, boolean isStatic, boolean addInitActions);

	/**
	 * Unlike createCanvasOnlySprite, this also takes the animation the sprite starts with.
	 */
	BasicSprite createAnimatableSprite(int type, int positionX, int positionY, int positionZ, boolean isStatic, int initialAnimation, boolean addInitActions);
}
