/*
 * Reports an ad-system initialization error in a fixed order. It tells the optional listener
 * passed in, then the controller's initListeners, and finally broadcasts ad parameters of 0, -1
 * and -1 for the activity.
 */
package ad.support.callbacks;

import android.app.Activity;

import net.welsaro.ads.AdController;
import net.welsaro.ads.AdSystemInitListener;

public final class InitFailureNotifier
  implements Runnable
{
  final AdController controller;
  final AdSystemInitListener listener;
  final String message;
  final Activity activity;

  public InitFailureNotifier(AdController controller, AdSystemInitListener listener, String message, Activity activity)
  {
	  this.controller = controller;
    this.listener = listener;
    this.message = message;
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // Only the listener passed to the constructor may be null. The controller's initListeners is
    // called unconditionally.
    if (this.listener != null) {
      this.listener.initializationError(this.message);
    }
    controller.initListeners.initializationError(this.message);
    AdController.broadcastAdParams(this.activity, 0, -1L, -1L);
  }
}
