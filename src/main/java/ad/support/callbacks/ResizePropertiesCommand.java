/*
 * Handles an MRAID resize-properties command by logging the width and height it reads as integers,
 * then logging the full params map.
 */
package ad.support.callbacks;

import android.util.Log;

import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class ResizePropertiesCommand extends MraidCommand {

    /**
     * Both arguments pass unchanged to the MraidCommand constructor.
     */
    public ResizePropertiesCommand(Map<String, String> mraidView, LVDOMraidView mraidViewArg) {
        super(mraidView, mraidViewArg);
    }

    @Override
    public final void execute() {


        LVDOAdUtil.log("mraid", "width in SetResizeProperties : " + this.getInt("width"));
        LVDOAdUtil.log("mraid", "height in SetResizeProperties : " + this.getInt("height"));

        mraidView.getDisplayController();

        // Logging all of params shows any keys besides width and height.
        Log.i("mraid", "mParams: " + this.params);
    }
}
