/*
 * Stand-in for the ad network SDK (banners, interstitials, videos and rewarded videos), which
 * cannot be reached here. It has no ads: every cache request fails with no fill. Only a test's own
 * setFill(true) makes later requests fill; a shown ad then runs to its end at once and reports
 * it, the rewarded video with its reward. Answers come later on the platform scheduler, as an
 * SDK's callbacks do. Nothing is drawn.
 */
package com.norrolio.ads;

import android.content.Context;
import android.content.res.Configuration;

import com.norrolio.platform.Platform;

public class OfflineAdProvider implements BannerProvider, InterstitialProvider, VideoAdProvider, IncentivisedVideoAdProvider {

    private final Context mContext;
    private volatile boolean mFill;

    private BannerAdListener mBannerListener;
    private InterstitialListener mInterstitialListener;
    private VideoAdListener mVideoListener;
    private IncentivisedVideoAdListener mIncentivisedVideoListener;

    private volatile boolean mBannerCached;
    private volatile boolean mInterstitialCached;
    private volatile boolean mVideoCached;
    private volatile boolean mIncentivisedVideoCached;
    private volatile int mInterstitialOrientationType;
    private volatile String mLastBannerPlacement;

    private int mBannerCacheFailCount;
    private int mInterstitialCacheFailCount;
    private int mVideoCacheFailCount;
    private int mIncentivisedVideoCacheFailCount;

    /**
     * The context's orientation is the orientation of the interstitials served.
     */
    public OfflineAdProvider(Context context) {
        mContext = context;
    }

    /**
     * For tests only: whether cache requests answered from now on are filled.
     */
    public void setFill(boolean fill) {
        mFill = fill;
    }

    @Override
    public String getId() {
        return "OfflineAds";
    }

    private static void post(Runnable answer) {
        Platform.getFactory().getScheduler().scheduleTask(answer, 0);
    }

    private int currentOrientationType() {
        return mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 1;
    }

    // Banners

    @Override
    public void setListener(BannerAdListener listener) {
        mBannerListener = listener;
    }

    @Override
    public void cacheBanner() {
        post(() -> {
            if (mFill) {
                mBannerCached = true;
                mBannerListener.onBannerAdCachingComplete(this);
            }
            else {
                mBannerListener.onBannerAdCachingFailed(this, CacheFailureReason.NO_FILL);
            }
        });
    }

    @Override
    public boolean isBannerCached() {
        return mBannerCached;
    }

    /**
     * Uses up the cached banner.
     */
    @Override
    public void showBanner(String adPlacement) {
        mLastBannerPlacement = adPlacement;
        mBannerCached = false;
    }

    @Override
    public void hideBanner() {
    }

    @Override
    public String getLastBannerPlacement() {
        return mLastBannerPlacement;
    }

    @Override
    public int getBannerCacheFailCount() {
        return mBannerCacheFailCount;
    }

    @Override
    public void setBannerCacheFailCount(int count) {
        mBannerCacheFailCount = count;
    }

    // Interstitials

    @Override
    public void setListener(InterstitialListener listener) {
        mInterstitialListener = listener;
    }

    @Override
    public void cacheInterstitial() {
        post(() -> {
            if (mInterstitialCached) {
                mInterstitialListener.onInterstitialCachingFailed(this, CacheFailureReason.ALREADY_CACHED);
            }
            else if (mFill) {
                mInterstitialOrientationType = currentOrientationType();
                mInterstitialCached = true;
                mInterstitialListener.onInterstitialCachingComplete(this);
            }
            else {
                mInterstitialListener.onInterstitialCachingFailed(this, CacheFailureReason.NO_FILL);
            }
        });
    }

    @Override
    public boolean isInterstitialCached() {
        return mInterstitialCached;
    }

    @Override
    public int getInterstitialOrientationType() {
        return mInterstitialOrientationType;
    }

    /**
     * Shows the cached interstitial, which the user closes at once without clicking.
     */
    @Override
    public void showInterstitial(final String adPlacement) {
        if (!mInterstitialCached) {
            final int orientationType = currentOrientationType();
            post(() -> mInterstitialListener.onInterstitialDisplayFailed(this, adPlacement, orientationType));
            return;
        }
        mInterstitialCached = false;
        final int orientationType = mInterstitialOrientationType;
        post(() -> {
            mInterstitialListener.onInterstitialShown(this, adPlacement);
            mInterstitialListener.onInterstitialHidden(this, orientationType, false);
        });
    }

    @Override
    public int getInterstitialCacheFailCount() {
        return mInterstitialCacheFailCount;
    }

    @Override
    public void setInterstitialCacheFailCount(int count) {
        mInterstitialCacheFailCount = count;
    }

    // Videos

    @Override
    public void setListener(VideoAdListener listener) {
        mVideoListener = listener;
    }

    @Override
    public void cacheVideoAd() {
        post(() -> {
            if (mFill) {
                mVideoCached = true;
                mVideoListener.onVideoCachingCompleted(this);
            }
            else {
                mVideoListener.onVideoCachingFailed(this, CacheFailureReason.NO_FILL);
            }
        });
    }

    @Override
    public boolean isVideoAdCached() {
        return mVideoCached;
    }

    /**
     * Plays the cached video to its end.
     */
    @Override
    public boolean showVideoAd(final String adPlacement) {
        if (!mVideoCached) {
            return false;
        }
        mVideoCached = false;
        post(() -> mVideoListener.onVideoShowCompleted(this, adPlacement));
        return true;
    }

    @Override
    public int getVideoCacheFailCount() {
        return mVideoCacheFailCount;
    }

    @Override
    public void setVideoCacheFailCount(int count) {
        mVideoCacheFailCount = count;
    }

    // Incentivised videos

    @Override
    public void setListener(IncentivisedVideoAdListener listener) {
        mIncentivisedVideoListener = listener;
    }

    @Override
    public void cacheIncentivisedVideoAd() {
        post(() -> {
            if (mFill) {
                mIncentivisedVideoCached = true;
                mIncentivisedVideoListener.onIncentivisedVideoCachingCompleted(this);
            }
            else {
                mIncentivisedVideoListener.onIncentivisedVideoCachingFailed(this, CacheFailureReason.NO_FILL);
            }
        });
    }

    @Override
    public boolean isIncentivisedVideoAdCached() {
        return mIncentivisedVideoCached;
    }

    /**
     * Plays the cached video to its end, which earns the reward.
     */
    @Override
    public boolean showIncentivisedVideoAd(final String adPlacement) {
        if (!mIncentivisedVideoCached) {
            return false;
        }
        mIncentivisedVideoCached = false;
        post(() -> mIncentivisedVideoListener.onIncentivisedVideoShowCompleted(this, adPlacement));
        return true;
    }

    @Override
    public int getIncentivisedVideoCacheFailCount() {
        return mIncentivisedVideoCacheFailCount;
    }

    @Override
    public void setIncentivisedVideoCacheFailCount(int count) {
        mIncentivisedVideoCacheFailCount = count;
    }
}
