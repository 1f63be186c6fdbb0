/*
 * Contract for showing banner, interstitial and video ads.
 */
package com.norrolio.platform;

public interface PlatformAds {

    /**
     * Bit flags, 1, 2, 4, 8 and 16, that can be combined: TOP | CENTER gives 0x11. Interface
     * fields are implicitly final.
     */
    public static  int BANNER_ALIGN_TOP = 0x0001;
    public static  int BANNER_ALIGN_BOTTOM = 0x0002;
    public static  int BANNER_ALIGN_LEFT = 0x0004;
    public static  int BANNER_ALIGN_RIGHT = 0x0008;
    public static  int BANNER_ALIGN_CENTER = 0x0010;

    public void initInterstitial();

    public void showBanner(int alignment, String channel);

    public boolean isBannerShown();

    public void reshowBanner(String channel);

    public void hideBanner();


    /**
     * The two flags widen which interstitials count as loaded, matching displayInterstitial's
     * parameters.
     */
    public boolean isInterstitialsLoaded(boolean acceptSecondary, boolean acceptTertiary);

    public void displayInterstitial(boolean acceptSecondary, boolean acceptTertiary, String ad);

    public void showVideoAd(String placement);

    public void showIncentivisedVideoAd(String placement);
}
