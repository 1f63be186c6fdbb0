/*
 * Defers a config load: whichever thread runs this task passes the stored LVDOAdConfig to
 * host.owner.loadConfig.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdConfig;

final class AdConfigRunnable implements Runnable {
    final ConfigLoader host;
    private final LVDOAdConfig config;

    AdConfigRunnable(ConfigLoader configLoader, LVDOAdConfig lvdoAdConfig) {
        this.host = configLoader;
        this.config = lvdoAdConfig;
    }

    @Override
    public final void run() {
        this.host.owner.loadConfig(this.config);
    }
}
