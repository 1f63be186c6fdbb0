/*
 * Loads an ad config from the first URL on whatever thread runs it, then posts the result to the
 * UI thread in an AdConfigRunnable. When there is no connection, the posted config is null.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdConfig;
import com.elmelia.ads.lw.LVDONetworkManager;

final class ConfigLoader
  implements Runnable
{
  final ConfigProvider owner;
  private final String[] urls;

  ConfigLoader(ConfigProvider config, String[] url)
  {
    owner = config;
    urls = url;
  }

  @Override
  public final void run()
  {
    String url = this.urls[0];
    LVDOAdConfig config = null;
    if (LVDONetworkManager.isInternetAvailable(this.owner.activity)) {
      config = this.owner.loadConfig(url);
    } else {
      // Offline: the owner's loading flag is cleared here, and the UI-thread runnable receives a
      // null config.
      this.owner.loading = false;
    }
    this.owner.activity.runOnUiThread(new AdConfigRunnable(this, config));
  }
}
