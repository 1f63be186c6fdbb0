/*
 * Filters interstitial providers by cache state and by the orientations the caller allows, each
 * fixed at construction.
 */
package com.norrolio.ads.logic;

import com.norrolio.ads.InterstitialProvider;

/**
 * Accepts a cached interstitial in one of the orientations the caller takes.
 */
public class InterstitialFilter implements AdFilter<InterstitialProvider> {

    private final boolean mPortrait;
    private final boolean mLandscape;

    public InterstitialFilter(boolean portrait, boolean landscape) {
        mPortrait = portrait;
        mLandscape = landscape;
    }

    @Override
    public boolean accepts(InterstitialProvider provider) {
        // An uncached provider is rejected before its orientation is read.
        if (!provider.isInterstitialCached()) {
            return false;
        }
        int orientationType = provider.getInterstitialOrientationType();
        // For example, new InterstitialFilter(true, false) accepts a cached type 1 and rejects
        // type 2. A type other than 1 or 2 is never accepted.
        return (mPortrait && orientationType == 1) || (mLandscape && orientationType == 2);
    }
}
