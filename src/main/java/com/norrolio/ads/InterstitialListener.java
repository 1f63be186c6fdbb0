/*
 * Callbacks an InterstitialProvider makes to its listener about caching results and each shown ad.
 * Every call passes the provider first, so one listener can serve several providers and tell them
 * apart.
 */
package com.norrolio.ads;

/**
 * Orientation types are 1 portrait, 2 landscape.
 */
public interface InterstitialListener {

    public void onInterstitialCachingComplete(InterstitialProvider provider);

    public void onInterstitialCachingFailed(InterstitialProvider provider, CacheFailureReason cacheFailureReason);

    public void onInterstitialShown(InterstitialProvider provider, String adPlacement);

    public void onInterstitialClicked(InterstitialProvider provider, String adPlacement, int interstitialOrientationType);

    public void onInterstitialDisplayFailed(InterstitialProvider provider, String adPlacement, int interstitialOrientationType);

    /**
     * Unlike the click and display-failure callbacks, this one carries no placement.
     */
    public void onInterstitialHidden(InterstitialProvider provider, int interstitialOrientationType, boolean wasClicked);
}
