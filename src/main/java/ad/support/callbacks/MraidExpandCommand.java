/*
 * MRAID expand command that passes its whole parameter map unchanged to the expand call on the
 * view's display controller.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class MraidExpandCommand extends MraidCommand {

	public MraidExpandCommand(Map<String, String> params, LVDOMraidView view) {
		super(params, view);
	}

	public void execute() {
		mraidView.getDisplayController().expand(this.params);
	}
}
