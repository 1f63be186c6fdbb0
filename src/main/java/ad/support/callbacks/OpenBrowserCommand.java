/*
 * MRAID command that opens the "url" parameter in LVDOBrowserActivity. Before starting the
 * activity, it notifies the open listener on the browser controller's view, if one is set.
 */
package ad.support.callbacks;

import android.content.Context;
import android.content.Intent;

import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.mraid.LVDOBrowserActivity;
import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class OpenBrowserCommand extends MraidCommand {

	public OpenBrowserCommand(Map<String, String> params, LVDOMraidView view) {
		super(params, view);
	}

	public void execute() {
		String url = this.getString("url");
		MraidHolder controller = this.mraidView.getBrowserController();
		LVDOAdUtil.log("MraidBrowserController",
                "Opening in-app browser: " + url);
		// The listener and the launching context both come from the controller's view, not
		// directly from mraidView.
		LVDOMraidView view = controller.view;
		if ( view.getOnOpenListener() != null) {
			view.getOnOpenListener().onOpen(view);
		}
		Context context = controller.view.getContext();
		Intent i = new Intent(context, LVDOBrowserActivity.class);
		i.putExtra("extra_url", url);
		i.addFlags(268435456);

		context.startActivity(i);
	}
}
