/*
 * Property that describes an MRAID view state as text; instances come only from forState, because
 * the constructor is private.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

final class ViewStateProperty extends Property {
    private final LVDOMraidView.ViewState state;

    private ViewStateProperty(LVDOMraidView.ViewState state) {
        this.state = state;
    }

    public static ViewStateProperty forState(LVDOMraidView.ViewState state) {
        return new ViewStateProperty(state);
    }

    /**
     * For example, a state whose toString is EXPANDED is described as state: 'expanded'.
     */
    @Override public final String describe() {
        String stateString = this.state.toString().toLowerCase();
        return "state: '" + stateString + "'";
    }
}
