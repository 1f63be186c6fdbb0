/*
 * Receives a Location from whichever component reports updates.
 */
package ad.support.callbacks;

import android.location.Location;

public interface LocationUpdateListener
{
  public void onLocationUpdate(Location location);
}
