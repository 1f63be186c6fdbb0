/*
 * MRAID command that opens the "uri" parameter as an MP4 video in whichever app handles a VIEW
 * intent. A missing or empty uri is reported back through the view instead.
 */
package ad.support.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.Map;

public final class PlayVideoCommand extends MraidCommand {
    public PlayVideoCommand(Map<String, String> parameters, LVDOMraidView mraidView) {
        super(parameters, mraidView);
    }

    @Override
    public final void execute() {
        String url = getString("uri");
        // Both null and the empty string count as absent and lead to the error branch.
        if (url != null && !url.equals("")) {
            MraidHolder holder = this.mraidView.getDisplayController();
            Log.i("VideoUrl", url);
            try {
                // Starts from the display controller's view context. If no app can play video/mp4,
                // the exception is only printed and the ad gets no error.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), "video/mp4");
                holder.view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // The first argument names the failing command, here "playVideo".
            this.mraidView.nx("playVideo", "Video can't be played with null or empty URL");
        }
    }
}
