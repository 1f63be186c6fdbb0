package platforms.Android.ads;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;

import android.content.Context;

import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.utils.AndroidUtils;

/**
 * Turns interstitial listener events into analytics page views. Each view is a slash-separated
 * path of key:value pairs giving the event, the provider, the unit id, the connection type and the
 * current room.
 */
public class InterstitialReporter implements InterstitialProvider.Listener {

    private Context mContext;

    public InterstitialReporter(Context context) {
        mContext = context;
    }

    @Override
    public void onInterstitialReceived(InterstitialProvider provider, InterstitialProvider.AdType adType) {

        // A received ad counts as one Request plus one Impression, while a failure counts only as
        // a Request, so Request totals every attempt.
        sendAnalytics(provider, "Request");
        sendAnalytics(provider, "Impression", adType.toString());
    }

    @Override
    public void onInterstitialReceiveFailed(InterstitialProvider provider) {
        sendAnalytics(provider, "Request");
    }

    @Override
    public void onInterstitialClicked(InterstitialProvider provider) {
        sendAnalytics(provider, "Click");
    }

    private void sendAnalytics(InterstitialProvider provider, String operation) {
        sendAnalytics(provider, operation, null);
    }

    private void sendAnalytics(InterstitialProvider provider, String operation, String adType ) {

        // For a received ad from a provider named MoPub this builds
        // "ad:Interstitial/event:Impression/impression_type:Unknown/sdk:MoPub/unitid:", then the
        // unit id, conn and room segments.
        StringBuilder builder = new StringBuilder();

        builder.append("ad:Interstitial");
        builder.append("/event:").append(operation);

        if (adType != null) {
            builder.append("/impression_type:").append(adType);
        }

        builder.append("/sdk:" ).append(provider.getProviderName());
        builder.append("/unitid:").append(provider.getUnitId());
        builder.append("/conn:").append(AndroidUtils.getConnectionType(mContext).toString());
        // Room is -1 when BasicCanvas.Canvas is null.
        builder.append("/room:").append((BasicCanvas.Canvas == null)? -1 : Defines.unPrecise(Indicators.getCurrentRoomNumber(BasicCanvas.Canvas)));

        GoogleAnalytics.reportGameAnalyticsPageView(builder.toString());
    }

}
