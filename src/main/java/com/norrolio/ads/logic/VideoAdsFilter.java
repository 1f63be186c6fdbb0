/*
 * Accepts a video provider exactly when its video ad is cached.
 */
package com.norrolio.ads.logic;

import com.norrolio.ads.VideoAdProvider;

public class VideoAdsFilter implements AdFilter<VideoAdProvider> {

    @Override
    public boolean accepts(VideoAdProvider provider) {
        return provider.isVideoAdCached();
    }
}
