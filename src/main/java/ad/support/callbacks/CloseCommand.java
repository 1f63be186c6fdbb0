/*
 * MRAID command whose execute reads no parameters and calls cf on the view's display controller.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class CloseCommand extends MraidCommand {

	public CloseCommand(Map<String, String> map,
			LVDOMraidView lvdomraidview) {
		super(map, lvdomraidview);
	}

	@Override
	public final void execute() {
		mraidView.getDisplayController().cf();
	}
}
