/*
 * Interstitial ad source built on BaseAdProvider. InterstitialFilter calls isInterstitialCached
 * and then getInterstitialOrientationType to decide whether a provider fits a request.
 */
package com.norrolio.ads;

public interface InterstitialProvider extends BaseAdProvider {

    public void setListener(InterstitialListener listener);

    public void cacheInterstitial();

    public boolean isInterstitialCached();

    /**
     * The orientation of the cached interstitial: 1 portrait, 2 landscape.
     */
    public int getInterstitialOrientationType();

    public void showInterstitial(String adPlacement);

    /**
     * Callers can both read and overwrite the count through the setter below.
     */
    public int getInterstitialCacheFailCount();

    public void setInterstitialCacheFailCount(int count);
}
