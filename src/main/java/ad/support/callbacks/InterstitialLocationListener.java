/*
 * Passes location updates into the wrapped interstitial holder by storing each one in its location
 * field.
 */
package ad.support.callbacks;

import android.location.Location;

final class InterstitialLocationListener implements LocationUpdateListener {
    final InterstitialWrapper holder;

    InterstitialLocationListener(InterstitialWrapper interstitialWrapper) {
        this.holder = interstitialWrapper;
    }

    @Override
    public final void onLocationUpdate(Location location) {
        // A null update is skipped, so the holder keeps its last known location.
        if (location != null) {
            this.holder.location = location;
        }
    }
}
