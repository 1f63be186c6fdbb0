/*
 * Links location lookup to config loading: once a location result arrives, the controller fetches
 * the ad config for the stored activity, so the fetch happens only after location handling.
 */
package ad.support.callbacks;

import android.app.Activity;

import net.welsaro.ads.AdController;
import net.welsaro.system.LocManager;

public final class LocationListenerAdapter implements LocManager.LocManagerListener
{
  final AdController controller;
  final Activity activity;

  public LocationListenerAdapter(AdController controller, Activity activity)
  {
	  this.controller = controller;
    this.activity = activity;
  }

  @Override
  public final void onLocationResult()
  {
    AdController.fetchConfig(controller, activity);
  }
}
