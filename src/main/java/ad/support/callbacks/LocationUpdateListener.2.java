package ad.support.callbacks;

import android.location.Location;

final class LocationUpdateListener implements LocationCallback {
    final InterstitialWrapper holder;

    LocationUpdateListener(InterstitialWrapper interstitialWrapper) {
        this.holder = interstitialWrapper;
    }

    @Override
    public final void onLocationUpdate(Location location) {
        // A null update is ignored, so the last known location is kept.
        if (location != null) {
            this.holder.location = location;
        }
    }
}
