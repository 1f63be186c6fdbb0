/*
 * Callbacks a banner provider makes when caching a banner completes or fails, and when a banner is
 * clicked.
 */
package com.norrolio.ads;

public interface BannerAdListener {

    public void onBannerAdCachingComplete(BannerProvider bannerProvider);

    public void onBannerAdCachingFailed(BannerProvider bannerProvider, CacheFailureReason cacheFailureReason);

    public void onBannerAdClicked(BannerProvider bannerProvider, String adPlacement);
}
