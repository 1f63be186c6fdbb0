/*
 * Callback for load status codes, such as ADS_LOADING_INITIATED from requestAds, and load errors.
 */
package net.welsaro.ads;

public interface AdLoadListener {
    int ADS_LOADING_INITIATED = 100;
    int MIN_AD_DELAY_NOT_REACHED = 101;
    int AD_READY = 200;
    int NO_ADS_READY = 201;

    void adLoaded(int i);

    void adLoadError(String error);

    void adRequestResult(int i, String s);
}
