package platforms.Android;

import platforms.base.PlayscapeOverlayManager;

/**
 * The Playscape host shows no overlay here.
 */
public class AndroidPlayscapeOverlayManager implements PlayscapeOverlayManager {

	@Override
	public boolean isDisplayingOverlay() {
		return false;
	}
}
