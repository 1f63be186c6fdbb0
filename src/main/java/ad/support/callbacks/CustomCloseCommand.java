/*
 * MRAID command that reads shouldUseCustomClose, which is true only for the exact string "true",
 * and passes it to nx on the view's display controller.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class CustomCloseCommand extends MraidCommand {

	public CustomCloseCommand(Map<String, String> map,
			LVDOMraidView lvdomraidview) {
		super(map, lvdomraidview);
	}

	@Override
	public final void execute() {
		boolean flag = getBoolean("shouldUseCustomClose");
		mraidView.getDisplayController().nx(flag);
	}
}
