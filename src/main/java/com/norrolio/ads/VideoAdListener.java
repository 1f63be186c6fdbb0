/*
 * Callbacks a VideoAdProvider makes to its listener about caching and about how each placement's
 * show ends. The provider comes first so one listener can serve several.
 */
package com.norrolio.ads;

public interface VideoAdListener {

    public void onVideoShowCompleted(VideoAdProvider provider, String adPlacement);

    public void onVideoShowSkipped(VideoAdProvider provider, String adPlacement);

    public void onVideoShowFailed(VideoAdProvider provider, String adPlacement);

    public void onVideoCachingCompleted(VideoAdProvider provider);

    public void onVideoCachingFailed(VideoAdProvider provider, CacheFailureReason cacheFailureReason);

    public void onVideoClicked(VideoAdProvider provider, String adPlacement);
}
