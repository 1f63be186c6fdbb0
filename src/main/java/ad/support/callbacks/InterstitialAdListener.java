/*
 * Sends interstitial ad events on to the owning InterstitialWrapper. A dismiss or leaving the app
 * completes the ad, presenting the screen starts playback, and a received ad is only logged. Load
 * failures are logged and then handled by error code.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAd;
import com.elmelia.ads.lw.LVDOAdListener;
import com.elmelia.ads.lw.LVDOAdRequest;

/* This class is used as the callback for the Elmelia SDK interstitial ad unit.  */
final class InterstitialAdListener implements LVDOAdListener {

    final InterstitialWrapper owner;

    InterstitialAdListener(InterstitialWrapper owner) {
        this.owner = owner;
    }

    public final void onDismissScreen(LVDOAd ad) {
        owner.completeAd();
    }

    public final void onFailedToReceiveAd(LVDOAd ad, LVDOAdRequest.LVDOErrorCode errorCode) {

        owner.log("error:" + errorCode.toString());

        // NETWORK_ERROR goes to logStatus with false, and INVALID_REQUEST or INTERNAL_ERROR with
        // true. NO_FILL cancels the ad instead, and any other code is only logged above.
        switch (errorCode) {
            case NETWORK_ERROR:
                owner.logStatus(errorCode.toString(), false);
                break;
            case NO_FILL:
                owner.cancelAd();
                break;
            case INVALID_REQUEST:
            case INTERNAL_ERROR:
				owner.logStatus(errorCode.toString(), true);
                break;
        }
    }

    public final void onLeaveApplication(LVDOAd ad) {
        owner.completeAd();
    }

    public final void onPresentScreen(LVDOAd ad) {
        owner.startPlayback();
    }

    public final void onReceiveAd(LVDOAd ad) {
        owner.log("ad received");
    }
}
