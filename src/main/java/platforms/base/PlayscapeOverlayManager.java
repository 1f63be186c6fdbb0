package platforms.base;

public interface PlayscapeOverlayManager {

	/**
	 * True while a Playscape overlay covers the game.
	 */
	public boolean isDisplayingOverlay();
}
