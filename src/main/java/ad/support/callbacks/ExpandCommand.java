/*
 * MRAID expand command whose execute calls xc on the MRAID view's display controller, without
 * using its parameters.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class ExpandCommand extends MraidCommand {
	public ExpandCommand(Map<String, String> params, LVDOMraidView mraidView) {
        super(params, mraidView);
    }

    @Override
    public final void execute() {
        this.mraidView.getDisplayController().xc();
    }
}
