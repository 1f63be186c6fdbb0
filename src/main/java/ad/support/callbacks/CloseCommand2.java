/*
 * MRAID command built from a parameter map and an MRAID view, whose execution ignores the
 * parameters and asks the view's display controller to close.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class CloseCommand2 extends MraidCommand {
    public CloseCommand2(Map<String, String> map, LVDOMraidView lVDOMraidView) {
        super(map, lVDOMraidView);
    }

    @Override
    public final void execute() {
        this.mraidView.getDisplayController().close();
    }
}
