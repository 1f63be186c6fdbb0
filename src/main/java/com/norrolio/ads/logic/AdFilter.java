package com.norrolio.ads.logic;

import com.norrolio.ads.BaseAdProvider;

/**
 * Decides whether a provider has an ad ready that fits the request.
 */
public interface AdFilter<T extends BaseAdProvider> {

    /**
     * true only when this provider can serve the request now.
     */
    public boolean accepts(T provider);
}
