/*
 * Outcomes an incentivised video provider reports: a show that completed, was skipped or failed at
 * a placement, caching that finished or failed, and clicks.
 */
package com.norrolio.ads;

public interface IncentivisedVideoAdListener {

    /**
     * The video ran to its end: the user has earned the reward.
     */
    public void onIncentivisedVideoShowCompleted(IncentivisedVideoAdProvider provider, String adPlacement);

    public void onIncentivisedVideoShowSkipped(IncentivisedVideoAdProvider provider, String adPlacement);

    public void onIncentivisedVideoShowFailed(IncentivisedVideoAdProvider provider, String adPlacement);

    public void onIncentivisedVideoCachingCompleted(IncentivisedVideoAdProvider provider);

    /**
     * The reason is a CacheFailureReason such as NO_FILL, whose text is the reason segment of
     * reports.
     */
    public void onIncentivisedVideoCachingFailed(IncentivisedVideoAdProvider provider, CacheFailureReason cacheFailureReason);

    public void onIncentivisedVideoClicked(IncentivisedVideoAdProvider provider, String adPlacement);
}
