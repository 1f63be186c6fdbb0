/*
 * Accepts an incentivised video provider exactly when its incentivised video ad is cached.
 */
package com.norrolio.ads.logic;

import com.norrolio.ads.IncentivisedVideoAdProvider;

public class IncentivisedVideoAdsFilter implements AdFilter<IncentivisedVideoAdProvider> {

    @Override
    public boolean accepts(IncentivisedVideoAdProvider provider) {
        return provider.isIncentivisedVideoAdCached();
    }
}
