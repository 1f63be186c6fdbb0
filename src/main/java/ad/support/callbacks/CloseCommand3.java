/*
 * MRAID close command whose execute calls wr on the MRAID view's display controller, without using
 * its parameters.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class CloseCommand3 extends MraidCommand {
    public CloseCommand3(Map<String, String> params, LVDOMraidView mraidView) {
        super(params, mraidView);
    }

    @Override
    public final void execute() {
        this.mraidView.getDisplayController().wr();
    }
}
