/*
 * Banner capability of a provider; AdLogic.getBannerProvider returns the first in the configured
 * "Banner" order that its BannerFilter accepts.
 */
package com.norrolio.ads;

public interface BannerProvider extends BaseAdProvider {

    public void setListener(BannerAdListener listener);

    public void cacheBanner();

    public boolean isBannerCached();

    public void showBanner(String adPlacement);

    public void hideBanner();

    public String getLastBannerPlacement();

    public int getBannerCacheFailCount();

    public void setBannerCacheFailCount(int count);
}
