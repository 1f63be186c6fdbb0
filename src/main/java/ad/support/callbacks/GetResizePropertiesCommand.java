/*
 * MRAID getResizeProperties command that does no work of its own and only reports the action to
 * the view as unsupported.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class GetResizePropertiesCommand extends MraidCommand {

	public GetResizePropertiesCommand(Map<String, String> params, LVDOMraidView view) {
		super(params, view);
	}

	public void execute() {
		mraidView.nx("getResizeProperties", "Unsupported action getResizeProperties.");
	}
}
