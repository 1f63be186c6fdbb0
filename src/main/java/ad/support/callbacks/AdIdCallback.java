/*
 * Receives advertising ID info, stores the limit-ad-tracking flag and the ID in the
 * PERMANENT_CONFIG_PREFS shared preferences, then passes both to VastAdWrapper.buildTrackingUrl
 * together with the held callback.
 */
package ad.support.callbacks;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

final class AdIdCallback implements AdIdFetchCallback {
    final VastAdWrapper owner;
    final IntCallback callback;
    
    AdIdCallback(VastAdWrapper owner, IntCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
    
    @Override
    public final void onAdIdReady(AdvertisingIdClient.Info info) {
        // A null info or a null ID ends the call here, with nothing stored and the callback not
        // passed on.
        if (info != null && info.getId() != null) {
            boolean isDnt = info.isLimitAdTrackingEnabled();
            owner.context.getSharedPreferences("PERMANENT_CONFIG_PREFS", 0).edit().putBoolean("dnt", isDnt).apply();

            String adid = info.getId();
            owner.context.getSharedPreferences("PERMANENT_CONFIG_PREFS", 0).edit().putString("adid", adid).apply();

            VastAdWrapper.buildTrackingUrl(owner, callback, isDnt, adid);
        }
    }
}
