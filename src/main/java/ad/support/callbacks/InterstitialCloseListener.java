/*
 * When the MRAID view inside an interstitial closes, logs the event, finishes the hosting
 * LVDOAdActivity, calls LVDOInterstitialAd.close and turns off the exit transition.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdActivity;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOInterstitialAd;
import com.elmelia.ads.lw.mraid.LVDOMraidView;

public final class InterstitialCloseListener implements LVDOMraidView.OnCloseListener {
    final LVDOAdActivity activity;
    
    public InterstitialCloseListener(LVDOAdActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClose(LVDOMraidView view, LVDOMraidView.ViewState newViewState) {
      LVDOAdUtil.log(LVDOAdActivity.nx(), "Mraid onclose called in Interstitial");
      activity.finish();
      LVDOInterstitialAd.close();
      // Calling overridePendingTransition(0,0) right after finish() removes the activity's exit
      // animation.
      activity.overridePendingTransition(0,0);
    }
}
