package com.norrolio.ads;

public interface VideoAdProvider extends BaseAdProvider {

    public void setListener(VideoAdListener listener);

    /**
     * The result reaches the listener through onVideoCachingCompleted or onVideoCachingFailed.
     */
    public void cacheVideoAd();

    public boolean isVideoAdCached();

    /**
     * Returns whether the show started; the outcome arrives through the listener.
     */
    public boolean showVideoAd(String adPlacement);

    public int getVideoCacheFailCount();

    public void setVideoCacheFailCount(int count);
}
