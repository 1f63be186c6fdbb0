/*
 * Accepts a banner provider exactly when its banner is cached.
 */
package com.norrolio.ads.logic;

import com.norrolio.ads.BannerProvider;

public class BannerFilter implements AdFilter<BannerProvider> {

    @Override
    public boolean accepts(BannerProvider provider) {
        return provider.isBannerCached();
    }
}
