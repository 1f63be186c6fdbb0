package com.norrolio.ads;

public interface IncentivisedVideoAdProvider extends BaseAdProvider {

    public void setListener(IncentivisedVideoAdListener listener);

    /**
     * Whether caching worked arrives through the listener given to setListener, as completed or
     * failed.
     */
    public void cacheIncentivisedVideoAd();

    public boolean isIncentivisedVideoAdCached();

    /**
     * Returns whether the show started; the outcome, and with it the reward, arrives through the
     * listener.
     */
    public boolean showIncentivisedVideoAd(String adPlacement);

    public int getIncentivisedVideoCacheFailCount();

    public void setIncentivisedVideoCacheFailCount(int count);
}
