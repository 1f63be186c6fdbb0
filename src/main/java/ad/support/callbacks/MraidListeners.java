/*
 * Mutable holder with one field for each of seven MRAID view listener types; every field starts
 * null and, being public, is set directly.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

public final class MraidListeners {
	public LVDOMraidView.OnCloseButtonStateChangeListener closeButtonListener;
	public LVDOMraidView.OnCloseListener closeListener;
	public LVDOMraidView.OnExpandListener expandListener;
	public LVDOMraidView.OnFailureListener failureListener;
	public LVDOMraidView.OnOpenListener openListener;
	public LVDOMraidView.OnReadyListener readyListener;
	public LVDOMraidView.OnResizeListener resizeListener;

	public MraidListeners() {
	}
}
