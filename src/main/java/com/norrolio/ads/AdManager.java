/*
 * Routes ad display and preloading requests through an AdLogic built from a configuration URL, and
 * reports each outcome as an analytics page view. Callers construct it, register providers, then
 * call show or cache methods. Each show method builds a placement suffix, asks AdLogic for a
 * provider through a media filter, and on a null provider or ProviderUnavailableException reports
 * the outcome and in some cases posts an ended event to BasicCanvas. Providers call back into the
 * inner listener classes, which reset or raise per-provider failure counts and schedule delayed
 * re-caching. Besides AdLogic and the listeners, the one piece of mutable state is the banner last
 * shown, kept for hideBanner.
 */
package com.norrolio.ads;

import LorlaTro.BasicCanvas;
import LorlaTro.events.InterstitialEndedEventHandler;
import LorlaTro.events.VideoAdEndedEventHandler;
import LorlaTro.tools.SuperMath;

import com.norrolio.ads.logic.BannerFilter;
import com.norrolio.ads.logic.IncentivisedVideoAdsFilter;
import com.norrolio.ads.logic.InterstitialFilter;
import com.norrolio.ads.logic.VideoAdsFilter;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.BaseAdProviderVector;
import com.norrolio.support.MemorySupport;

public class AdManager {

    /**
     * Prefix of every analytics page name sent by report, followed by a slash, for example
     * Ads_Management/DisplayAd/....
     */
    public final static String TAG = "Ads_Management";

    /**
     * Holds configuration, provider registry and provider selection; every show, report and retry
     * path reads from it, and it is assigned only in the constructor.
     */
    private AdLogic mAdLogic;

    /**
     * Each listener field holds the listener made by the latest registration of that kind; an
     * earlier provider keeps the instance it was given, so overwriting the field does not detach
     * it.
     */
    private BannerManagerListener mBannerManagerListener;
    private InterstitialManagerListener mInterstitialManagerListener;
    private VideoAdManagerListener mVideoAdManagerListener;
    private IncentivisedVideoAdManagerListener mIncentivisedVideoAdManagerListener;
    /**
     * Banner provider most recently shown by showBanner, cleared by hideBanner; null means no
     * banner is treated as visible, so hideBanner does nothing.
     */
    private BannerProvider mActiveBannerProvider;

    /**
     * Base retry delay per consecutive caching failure: the wait is failures times this value, so
     * 1, 2 and 3 failures wait 15000, 30000 and 45000 ms.
     */
    private final static int DELAY_INTERVAL_BETWEEN_FAILURES_MS = 15000;
    /**
     * Upper bound on the retry delay; from the fourth consecutive failure on (4 × 15000 = 60000, 5
     * × 15000 = 75000 capped) every retry waits 60000 ms.
     */
    private final static int MAX_DELAY_INTERVAL_BETWEEN_FAILURES_MS = 60000;

    /**
     * Only builds the AdLogic from the URL; registering providers and starting caching are
     * separate, later calls.
     */
    public AdManager(String adConfigUrl) {
        mAdLogic = new AdLogic(adConfigUrl);
    }

    /**
     * Delegates to initAdLogic; the listener fields and mActiveBannerProvider in this class are
     * left untouched.
     */
    public void reset() {
        mAdLogic.initAdLogic();
    }

    /**
     * Wires the provider's callbacks to a fresh BannerManagerListener before handing it to
     * AdLogic, so caching results reach this manager's retry logic; the other three overloads
     * follow the same pattern. Which overload runs is chosen at compile time from the argument's
     * static type, so an object implementing two provider interfaces needs a cast to pick one.
     */
    public void registerAdProvider(BannerProvider bannerAdProvider) {
        mBannerManagerListener = new BannerManagerListener();
        bannerAdProvider.setListener(mBannerManagerListener);
        mAdLogic.register(bannerAdProvider);
    }

    public void registerAdProvider(InterstitialProvider interstitialAdProvider) {
        mInterstitialManagerListener = new InterstitialManagerListener();
        interstitialAdProvider.setListener(mInterstitialManagerListener);
        mAdLogic.register(interstitialAdProvider);
    }

    public void registerAdProvider(VideoAdProvider videoAdProvider) {
        mVideoAdManagerListener = new VideoAdManagerListener();
        videoAdProvider.setListener(mVideoAdManagerListener);
        mAdLogic.register(videoAdProvider);
    }

    public void registerAdProvider(IncentivisedVideoAdProvider iVideoAdProvider) {
        mIncentivisedVideoAdManagerListener = new IncentivisedVideoAdManagerListener();
        iVideoAdProvider.setListener(mIncentivisedVideoAdManagerListener);
        mAdLogic.register(iVideoAdProvider);
    }

    public void syncConfiguration() {
        mAdLogic.syncConfiguration();
    }

    /**
     * Starts caching on the given provider only; unlike cacheAll and the listener paths, no
     * Preloading/Started report is sent from here.
     */
    public void cacheInterstitial(InterstitialProvider interstitialProvider) {
        interstitialProvider.cacheInterstitial();
    }

    /**
     * Asks AdLogic for a provider matching the orientation filter with no placement suffix and
     * false as the last argument, where showInterstitial passes true. Any non-null provider counts
     * as cached, and ProviderUnavailableException maps to false rather than propagating.
     */
    public boolean hasCachedInterstitial(boolean showPortrait, boolean showLandscape) {
        try {
            InterstitialProvider iProvider = mAdLogic.getInterstitialProvider(new InterstitialFilter(showPortrait, showLandscape), null, false);
            return iProvider != null;
        }
        catch (ProviderUnavailableException e) {
            return false;
        }
    }

    public void showInterstitial(boolean portraitPreference, boolean landscapePreference, String adPlacement) {

        String placementNotification;

        // Suffix for every report on this path: adPlacement "LevelEnd" gives
        // "/AdPlacement=LevelEnd", and null gives an empty string so no empty AdPlacement segment
        // appears.
        if (adPlacement != null) {
            placementNotification = "/AdPlacement=" + adPlacement;
        }
        else {
            placementNotification = "";
        }

        try {
            // A null provider and an exception are separate outcomes: null is reported as Disabled
            // with AdProvider=None, the exception as Failure/NoCachedProvider with AdProvider=All.
            // Success is not reported here but later from onInterstitialShown.
            InterstitialProvider iProvider = mAdLogic.getInterstitialProvider(new InterstitialFilter(portraitPreference, landscapePreference), placementNotification, true);
            if (iProvider != null) {
                iProvider.showInterstitial(adPlacement);
            }
            else {
                AdManager.report("DisplayAd/Result=Disabled" + placementNotification + "/MediaType=Interstitial/AdProvider=None");
                // Both non-showing outcomes still enqueue an InterstitialEndedEvent. The first
                // argument is 1 when portraitPreference is true and 2 otherwise, even if
                // landscapePreference is also true; the second is 0, the same value
                // onInterstitialDisplayFailed sends.
                BasicCanvas.mInterstitialEndedEventHandler.enqueueEvent(new InterstitialEndedEventHandler.InterstitialEndedEvent(portraitPreference ? 1 : 2, 0));
            }
        }
        catch (ProviderUnavailableException e) {
            AdManager.report("DisplayAd/Result=Failure/Reason=NoCachedProvider" + placementNotification + "/MediaType=Interstitial/AdProvider=All");
            BasicCanvas.mInterstitialEndedEventHandler.enqueueEvent(new InterstitialEndedEventHandler.InterstitialEndedEvent(portraitPreference ? 1 : 2, 0));
        }
    }

    /**
     * Returns the provider's showVideoAd result, or false when AdLogic yields no provider or
     * throws.
     */
    public boolean showVideoAd(String adPlacement) {

        boolean didVideoAdShow = false;

        String placementNotification;

        if (adPlacement != null) {
            placementNotification = "/AdPlacement=" + adPlacement;
        }
        else {
            placementNotification = "";
        }

        try {
            VideoAdProvider videoProvider = mAdLogic.getVideoAdProvider(new VideoAdsFilter(), placementNotification, true);
            if (videoProvider != null) {
                didVideoAdShow = videoProvider.showVideoAd(adPlacement);
                // Success is reported only when the provider returns true; a false return sends no
                // report and no ended event from this method.
                if (didVideoAdShow) {
                    AdManager.report("DisplayAd/Result=Success" + placementNotification + "/MediaType=Video/AdProvider=" + videoProvider.getId());
                }
            }
            else {
                // Unlike the interstitial path, a null provider posts no VideoAdEndedEvent; only
                // the exception branch below enqueues one, with first argument 1 as in the other
                // plain-video events.
                AdManager.report("DisplayAd/Result=Disabled" + placementNotification + "/MediaType=Video/AdProvider=None");
            }
        }
        catch (ProviderUnavailableException e) {
            AdManager.report("DisplayAd/Result=Failure/Reason=NoCachedProvider" + placementNotification + "/MediaType=Video/AdProvider=All");
            BasicCanvas.mVideoAdEndedHandler.enqueueEvent(new VideoAdEndedEventHandler.VideoAdEndedEvent(1, 2));
        }

        return didVideoAdShow;
    }

    public boolean showIncentivisedVideoAd(String adPlacement) {

        boolean didIncentivisedVideoAdShow = false;

        String placementNotification;

        if (adPlacement != null) {
            placementNotification = "/AdPlacement=" + adPlacement;
        }
        else {
            placementNotification = "";
        }

        try {
            IncentivisedVideoAdProvider videoProvider = mAdLogic.getIncentivisedVideoAdProvider(new IncentivisedVideoAdsFilter(), placementNotification, true);
            if (videoProvider != null) {
                didIncentivisedVideoAdShow = videoProvider.showIncentivisedVideoAd(adPlacement);
                if (didIncentivisedVideoAdShow) {
                    AdManager.report("DisplayAd/Result=Success" + placementNotification + "/MediaType=IncentivisedVideo/AdProvider=" + videoProvider.getId());
                }
            }
            else {
                AdManager.report("DisplayAd/Result=Disabled" + placementNotification + "/MediaType=IncentivisedVideo/AdProvider=None");
            }
        }
        catch (ProviderUnavailableException e) {
            AdManager.report("DisplayAd/Result=Failure/Reason=NoCachedProvider" + placementNotification + "/MediaType=IncentivisedVideo/AdProvider=All");
            // Incentivised events use 0 as the first argument, as every incentivised listener
            // event does, where the plain-video paths use 1.
            BasicCanvas.mVideoAdEndedHandler.enqueueEvent(new VideoAdEndedEventHandler.VideoAdEndedEvent(0, 2));
        }

        return didIncentivisedVideoAdShow;
    }

    public void showBanner(String adPlacement) {

        String placementNotification;

        if (adPlacement != null) {
            placementNotification = "/AdPlacement=" + adPlacement;
        }
        else {
            placementNotification = "";
        }
        try {
            // On success the provider is remembered before showBanner is called, Success is
            // reported at once without waiting for a callback, and cacheBanner starts loading the
            // next banner right after. No ended event is posted on any banner branch.
            BannerProvider bannerProvider = mAdLogic.getBannerProvider(new BannerFilter(), placementNotification, true);
            if (bannerProvider != null) {
                mActiveBannerProvider = bannerProvider;
                bannerProvider.showBanner(adPlacement);
                AdManager.report("DisplayAd/Result=Success" + placementNotification + "/MediaType=Banner/AdProvider=" + bannerProvider.getId());
                cacheBanner(bannerProvider);
            }
            else {
                AdManager.report("DisplayAd/Result=Disabled" + placementNotification + "/MediaType=Banner/AdProvider=None");
            }
        }
        catch (ProviderUnavailableException e) {
            AdManager.report("DisplayAd/Result=Failure/Reason=NoCachedProvider" + placementNotification + "/MediaType=Banner/AdProvider=All");
        }
    }

    public void hideBanner() {
        if (mActiveBannerProvider != null) {
            // The placement comes from the provider's getLastBannerPlacement rather than a value
            // stored here. The field is cleared after hiding, so a second hideBanner call reports
            // nothing and does nothing.
            AdManager.report("HideAd/Result=Success" + (mActiveBannerProvider.getLastBannerPlacement() != null ? ("/AdPlacement=" + mActiveBannerProvider.getLastBannerPlacement()) : "") + "/MediaType=Banner/AdProvider=" + mActiveBannerProvider.getId());
            mActiveBannerProvider.hideBanner();
            mActiveBannerProvider = null;
        }
    }

    public void cacheVideoAd(VideoAdProvider videoAdProvider) {
        videoAdProvider.cacheVideoAd();
    }

    public void cacheIncentivisedVideoAd(IncentivisedVideoAdProvider videoAdProvider) {
        videoAdProvider.cacheIncentivisedVideoAd();
    }

    public void cacheBanner(BannerProvider bannerProvider) {
        bannerProvider.cacheBanner();
    }

    /**
     * Walks every registered provider once. The checks are separate ifs rather than else-if, so a
     * provider implementing several provider interfaces is asked to cache each kind. Banners are
     * cached without a Preloading/Started report; the other three kinds send one with
     * Timing=Launch.
     */
    public void cacheAll() {
        BaseAdProviderVector registeredProviders = mAdLogic.getRegisteredProviders();
        // The size is read once before the loop, and the vector is passed to MemorySupport.release
        // after the loop, with no use of it afterwards here.
        int countRegisteredProviders = registeredProviders.getSize();
        for (int i = 0; i < countRegisteredProviders; i++) {
            BaseAdProvider bap = registeredProviders.get(i);
            if (bap instanceof BannerProvider) {
                cacheBanner((BannerProvider)bap);
            }
            if (bap instanceof InterstitialProvider) {
                cacheInterstitial((InterstitialProvider) bap);
                // User location falls back to "Unknown" while AdLogic.lastLocation is null; the
                // same fallback is repeated in every caching report of this class.
                reportCachingStarted("Launch", mAdLogic.getConfigurationId(),
                        AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                        mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                        "Interstitial", bap.getId());
            }
            if (bap instanceof VideoAdProvider) {
                cacheVideoAd((VideoAdProvider)bap);
                reportCachingStarted("Launch", mAdLogic.getConfigurationId(),
                        AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                        mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                        "Video", bap.getId());
            }
            if (bap instanceof IncentivisedVideoAdProvider) {
                cacheIncentivisedVideoAd((IncentivisedVideoAdProvider)bap);
                reportCachingStarted("Launch", mAdLogic.getConfigurationId(),
                        AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                        mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                        "IncentivisedVideo", bap.getId());
            }
        }
        MemorySupport.release(registeredProviders);
    }

    /**
     * Started carries the trigger passed by callers in this class (Launch, AfterSuccess,
     * AfterSkipped or AfterFailure); this and the other preloading reports build the same
     * Json/UserLocation/SelectedLocationType/SelectedLocation/MediaType/AdProvider tail.
     */
    private static void reportCachingStarted(String timing, String jsonid,
                                             String userLocation, String selectedLocationType, String selectedLocation,
                                             String mediaType, String provider) {
        AdManager.report("Preloading/Started/Timing=" + timing + "/Json=" + jsonid +
                        "/UserLocation=" + userLocation + "/SelectedLocationType=" + selectedLocationType +
                        "/SelectedLocation=" + selectedLocation + "/MediaType=" + mediaType + "/AdProvider=" + provider);
    }

    private static void reportCachingSuccess(String jsonid,
                                             String userLocation, String selectedLocationType, String selectedLocation,
                                             String mediaType, String provider) {
        AdManager.report("Preloading/Result=Success/Json=" + jsonid +
                        "/UserLocation=" + userLocation + "/SelectedLocationType=" + selectedLocationType +
                        "/SelectedLocation=" + selectedLocation + "/MediaType=" + mediaType + "/AdProvider=" + provider);
    }

    private static void reportCachingFailed(String reason, String jsonid,
                                             String userLocation, String selectedLocationType, String selectedLocation,
                                             String mediaType, String provider) {
        // The reason segment is whatever CacheFailureReason.toString returns, inserted as is.
        AdManager.report("Preloading/Result=Failure/Reason=" + reason +
                "/Json=" + jsonid + "/UserLocation=" + userLocation + "/SelectedLocationType=" + selectedLocationType +
                "/SelectedLocation=" + selectedLocation + "/MediaType=" + mediaType + "/AdProvider=" + provider);
    }

    private static void reportAlreadyCached(String jsonid,
                                            String userLocation, String selectedLocationType, String selectedLocation,
                                            String mediaType, String provider) {
        AdManager.report("Preloading/Result=AlreadyCached/Json=" + jsonid +
                "/UserLocation=" + userLocation + "/SelectedLocationType=" + selectedLocationType +
                "/SelectedLocation=" + selectedLocation + "/MediaType=" + mediaType + "/AdProvider=" + provider);
    }

    /**
     * Builds one page name from TAG, the caller's path and the current connection state:
     * report("HideAd/Result=Success") sends "Ads_Management/HideAd/Result=Success/conn=" followed
     * by the connection state's toString. Every analytics event in this class goes through here.
     */
    public static void report(String pageName) {
        Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(TAG + '/' + pageName +
                                                                        "/conn=" + Platform.getFactory().getConnectivityServices().getConnectionState().toString());
    }

    /**
     * Looks up an id in AdLogic's current config by provider name and size name; calling toString
     * on the String argument returns it unchanged, and a null providerName throws
     * NullPointerException before the lookup.
     */
    public String getProviderId(String providerName, String desiredSizeName) {
        return mAdLogic.getAdConfig().getProviderId(providerName.toString(), desiredSizeName);
    }

    /**
     * Receives banner callbacks; unlike the other listeners it sends no caching reports and
     * retries on every failure reason.
     */
    private class BannerManagerListener implements BannerAdListener {

        @Override
        public void onBannerAdCachingComplete(BannerProvider bannerProvider) {
            // A successful cache resets the consecutive-failure count, so the next failure waits
            // only the base 15000 ms.
            bannerProvider.setBannerCacheFailCount(0);
        }

        @Override
        public void onBannerAdCachingFailed(final BannerProvider bannerProvider, CacheFailureReason cacheFailureReason) {
            // The count is stored on the provider, not in the listener, so it survives a
            // re-registration that replaces this listener; it grows by one per failure until a
            // success resets it.
            int numOfCacheFails = bannerProvider.getBannerCacheFailCount();
            numOfCacheFails++;
            bannerProvider.setBannerCacheFailCount(numOfCacheFails);

            scheduleCacheRetry(bannerProvider, numOfCacheFails);
        }

        private void scheduleCacheRetry(final BannerProvider bannerProvider,
                                        int numOfCacheFails) {
            // Delay is failures × 15000 ms capped at 60000: count 2 waits 30000, count 6 waits
            // 60000. The product is formed in int before being compared with the long cap.
            long millisToWait = SuperMath.min(numOfCacheFails * DELAY_INTERVAL_BETWEEN_FAILURES_MS,
                    (long) MAX_DELAY_INTERVAL_BETWEEN_FAILURES_MS);
            // The retry runs later on the platform scheduler and calls the outer cacheBanner; that
            // attempt's outcome comes back through these same callbacks, looping until a success
            // resets the count.
            Platform.getFactory().getScheduler().scheduleTask(
                    new Runnable() {
                        @Override
                        public void run() {
                            cacheBanner(bannerProvider);
                        }
                    },
                    millisToWait
            );
        }

        @Override
        public void onBannerAdClicked(BannerProvider bannerProvider, String adPlacement) {
            // Reports the click only; no ended event is posted for banners.
            AdManager.report("ClickedAd" + (adPlacement != null ? ("/AdPlacement=" + adPlacement) : "") + "/MediaType=Banner/AdProvider=" + bannerProvider.getId());
        }
    }

    /**
     * Receives interstitial callbacks: caching results drive reports and retries, while show,
     * click, failure and hide callbacks report and post InterstitialEndedEvents to the canvas.
     */
    private class InterstitialManagerListener implements InterstitialListener {

        @Override
        public void onInterstitialCachingComplete(InterstitialProvider provider) {
            AdManager.reportCachingSuccess(mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "Interstitial", provider.getId());
            // Reset after the success report so the next failure starts again from a 15000 ms
            // delay.
            provider.setInterstitialCacheFailCount(0);
        }

        @Override
        public void onInterstitialCachingFailed(InterstitialProvider provider, CacheFailureReason cacheFailureReason) {
            int numOfCacheFails = provider.getInterstitialCacheFailCount();
            // The count is raised before the reason is checked, so even an already-cached result
            // adds one; an already-cached result followed by a real failure gives count 2 and a
            // 30000 ms wait.
            numOfCacheFails++;
            provider.setInterstitialCacheFailCount(numOfCacheFails);

            // reason 5: the interstitial is already cached, no retry needed
            if (cacheFailureReason.getReason() == 5) {
                AdManager.reportAlreadyCached(mAdLogic.getConfigurationId(),
                        AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                        mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                        "Interstitial", provider.getId());
            }
            else {
                AdManager.reportCachingFailed(cacheFailureReason.toString(), mAdLogic.getConfigurationId(),
                        AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                        mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                        "Interstitial", provider.getId());
                // Only this branch reschedules, so the already-cached branch ends the retry chain.
                scheduleCacheRetry(provider, numOfCacheFails);
            }
        }

        private void scheduleCacheRetry(final InterstitialProvider iProvider, int numOfCacheFails) {
            // Same capped backoff as the banner listener: count 1 waits 15000 ms, count 5 waits
            // 60000.
            long millisToWait = SuperMath.min(numOfCacheFails * DELAY_INTERVAL_BETWEEN_FAILURES_MS, (long) MAX_DELAY_INTERVAL_BETWEEN_FAILURES_MS);
            Platform.getFactory().getScheduler().scheduleTask(
                    new Runnable() {
                        @Override
                        public void run() {
                            cacheInterstitial(iProvider);
                            // The Started report follows the cache call inside the task and reads
                            // AdLogic's configuration when the task fires, not when the failure
                            // happened.
                            AdManager.reportCachingStarted("AfterFailure", mAdLogic.getConfigurationId(),
                                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                                    "Interstitial", iProvider.getId());
                        }
                    },
                    millisToWait
            );
        }

        @Override
        public void onInterstitialShown(InterstitialProvider sender, String adPlacement) {
            // The interstitial Success report lives here rather than in showInterstitial, so it is
            // sent only once the provider reports the ad as shown.
            AdManager.report("DisplayAd/Result=Success" + (adPlacement != null ? ("/AdPlacement=" + adPlacement) : "") + "/MediaType=Interstitial/AdProvider=" + sender.getId());
        }

        @Override
        public void onInterstitialClicked(InterstitialProvider bannerProvider, String adPlacement, int interstitialOrientationType) {
            AdManager.report("ClickedAd" + (adPlacement != null ? ("/AdPlacement=" + adPlacement) : "") + "/MediaType=Interstitial/AdProvider=" + bannerProvider.getId());
            // A click posts the ended event with second argument 2; onInterstitialHidden skips its
            // own event when the provider passes wasClicked true, so that sequence yields one
            // ended event, not two.
            BasicCanvas.mInterstitialEndedEventHandler.enqueueEvent(new InterstitialEndedEventHandler.InterstitialEndedEvent(interstitialOrientationType, 2));
        }

        @Override
        public void onInterstitialDisplayFailed(InterstitialProvider provider, String adPlacement, int interstitialOrientationType) {
            AdManager.report("DisplayAd/Result=Failure/Reason=Unknown" + (adPlacement != null ? ("/AdPlacement=" + adPlacement) : "") + "/MediaType=Interstitial/AdProvider=" + provider.getId());
            BasicCanvas.mInterstitialEndedEventHandler.enqueueEvent(new InterstitialEndedEventHandler.InterstitialEndedEvent(interstitialOrientationType, 0));
        }

        @Override
        public void onInterstitialHidden(InterstitialProvider provider, int interstitialOrientationType, boolean wasClicked) {

            // Re-caching starts on every hide, clicked or not; the ended event with second
            // argument 1 follows only for unclicked hides.
            cacheInterstitial(provider);
            AdManager.reportCachingStarted("AfterSuccess", mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "Interstitial", provider.getId());
            if (wasClicked == false) {
                BasicCanvas.mInterstitialEndedEventHandler.enqueueEvent(new InterstitialEndedEventHandler.InterstitialEndedEvent(interstitialOrientationType, 1));
            }
        }
    }

    /**
     * Every terminal show callback here (completed, skipped, failed) posts a VideoAdEndedEvent
     * with first argument 0 and then re-caches, differing in the second argument: 0, 1 and 2
     * respectively.
     */
    private class IncentivisedVideoAdManagerListener implements IncentivisedVideoAdListener {

        @Override
        public void onIncentivisedVideoShowCompleted(IncentivisedVideoAdProvider provider, String adPlacement) {
            // The ended event goes out before re-caching starts; no display report is sent here
            // because showIncentivisedVideoAd already sent Success when the show call returned
            // true.
            BasicCanvas.mVideoAdEndedHandler.enqueueEvent(new VideoAdEndedEventHandler.VideoAdEndedEvent(0, 0));
            cacheIncentivisedVideoAd(provider);

            AdManager.reportCachingStarted("AfterSuccess", mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "IncentivisedVideo", provider.getId());
        }

        @Override
        public void onIncentivisedVideoShowSkipped(IncentivisedVideoAdProvider provider, String adPlacement) {
            String placementNotification;

            if (adPlacement != null) {
                placementNotification = "/AdPlacement=" + adPlacement;
            }
            else {
                placementNotification = "";
            }

            AdManager.report("DisplayAd/Result=Skipped" + placementNotification + "/MediaType=IncentivisedVideo/AdProvider=" + provider.getId());
            BasicCanvas.mVideoAdEndedHandler.enqueueEvent(new VideoAdEndedEventHandler.VideoAdEndedEvent(0, 1));
            cacheIncentivisedVideoAd(provider);

            AdManager.reportCachingStarted("AfterSkipped", mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "IncentivisedVideo", provider.getId());
        }

        @Override
        public void onIncentivisedVideoShowFailed(IncentivisedVideoAdProvider provider, String adPlacement) {
            String placementNotification;

            if (adPlacement != null) {
                placementNotification = "/AdPlacement=" + adPlacement;
            }
            else {
                placementNotification = "";
            }

            // Show failures use Reason=Unknown, since this callback receives no failure reason.
            AdManager.report("DisplayAd/Result=Failure/Reason=Unknown" + placementNotification + "/MediaType=IncentivisedVideo/AdProvider=" + provider.getId());
            BasicCanvas.mVideoAdEndedHandler.enqueueEvent(new VideoAdEndedEventHandler.VideoAdEndedEvent(0, 2));
            // Re-caching after a show result is immediate; only caching failures go through the
            // delayed scheduleCacheRetry.
            cacheIncentivisedVideoAd(provider);

            AdManager.reportCachingStarted("AfterFailure", mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "IncentivisedVideo", provider.getId());
        }

        @Override
        public void onIncentivisedVideoCachingCompleted(IncentivisedVideoAdProvider provider) {
            AdManager.reportCachingSuccess(mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "IncentivisedVideo", provider.getId());
            provider.setIncentivisedVideoCacheFailCount(0);
        }

        @Override
        public void onIncentivisedVideoCachingFailed(IncentivisedVideoAdProvider provider, CacheFailureReason cacheFailureReason) {
            // Failure count lives on the provider; unlike the interstitial listener no reason is
            // exempt, so every caching failure is reported and retried.
            int numOfCacheFails = provider.getIncentivisedVideoCacheFailCount();
            numOfCacheFails++;
            provider.setIncentivisedVideoCacheFailCount(numOfCacheFails);

            AdManager.reportCachingFailed(cacheFailureReason.toString(), mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "IncentivisedVideo", provider.getId());
            scheduleCacheRetry(provider, numOfCacheFails);
        }

        private void scheduleCacheRetry(final IncentivisedVideoAdProvider iVideoProvider, int numOfCacheFails) {
            // Count 3 waits 45000 ms; count 4 and above wait the 60000 cap.
            long millisToWait = SuperMath.min(numOfCacheFails * DELAY_INTERVAL_BETWEEN_FAILURES_MS, (long) MAX_DELAY_INTERVAL_BETWEEN_FAILURES_MS);
            Platform.getFactory().getScheduler().scheduleTask(
                    new Runnable() {
                        @Override
                        public void run() {
                            cacheIncentivisedVideoAd(iVideoProvider);
                            AdManager.reportCachingStarted("AfterFailure", mAdLogic.getConfigurationId(),
                                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                                    "IncentivisedVideo", iVideoProvider.getId());
                        }
                    },
                    millisToWait
            );
        }

        @Override
        public void onIncentivisedVideoClicked(IncentivisedVideoAdProvider provider, String adPlacement) {
            AdManager.report("ClickedAd" + (adPlacement != null ? ("/AdPlacement=" + adPlacement) : "") + "/MediaType=IncentivisedVideo/AdProvider=" + provider.getId());
        }
    }

    /**
     * Plain-video callbacks, structured like the incentivised listener but with first argument 1
     * in every VideoAdEndedEvent.
     */
    private class VideoAdManagerListener implements VideoAdListener {

        @Override
        public void onVideoShowCompleted(VideoAdProvider provider, String adPlacement) {
            BasicCanvas.mVideoAdEndedHandler.enqueueEvent(new VideoAdEndedEventHandler.VideoAdEndedEvent(1, 0));
            cacheVideoAd(provider);

            AdManager.reportCachingStarted("AfterSuccess", mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "Video", provider.getId());
        }

        @Override
        public void onVideoShowSkipped(VideoAdProvider provider, String adPlacement) {
            String placementNotification;

            if (adPlacement != null) {
                placementNotification = "/AdPlacement=" + adPlacement;
            }
            else {
                placementNotification = "";
            }

            // Unlike the other display reports in this class, this Skipped report carries no
            // AdProvider segment.
            AdManager.report("DisplayAd/Result=Skipped" + placementNotification + "/MediaType=Video");
            BasicCanvas.mVideoAdEndedHandler.enqueueEvent(new VideoAdEndedEventHandler.VideoAdEndedEvent(1, 1));
            cacheVideoAd(provider);

            AdManager.reportCachingStarted("AfterSkipped", mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "Video", provider.getId());
        }

        @Override
        public void onVideoShowFailed(VideoAdProvider provider, String adPlacement) {
            String placementNotification;

            if (adPlacement != null) {
                placementNotification = "/AdPlacement=" + adPlacement;
            }
            else {
                placementNotification = "";
            }

            AdManager.report("DisplayAd/Result=Failure/Reason=Unknown" + placementNotification + "/MediaType=Video/AdProvider=" + provider.getId());
            BasicCanvas.mVideoAdEndedHandler.enqueueEvent(new VideoAdEndedEventHandler.VideoAdEndedEvent(1, 2));
            // Re-caching after a failed show is immediate, not delayed; only caching failures go
            // through the backoff.
            cacheVideoAd(provider);

            AdManager.reportCachingStarted("AfterFailure", mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "Video", provider.getId());
        }

        @Override
        public void onVideoCachingCompleted(VideoAdProvider provider) {
            AdManager.reportCachingSuccess(mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "Video", provider.getId());
            provider.setVideoCacheFailCount(0);
        }

        @Override
        public void onVideoCachingFailed(VideoAdProvider provider, CacheFailureReason cacheFailureReason) {
            // This counter feeds the delay: first failure 15000 ms, fourth and later 60000 ms,
            // until onVideoCachingCompleted resets it to 0.
            int numOfCacheFails = provider.getVideoCacheFailCount();
            numOfCacheFails++;
            provider.setVideoCacheFailCount(numOfCacheFails);

            AdManager.reportCachingFailed(cacheFailureReason.toString(), mAdLogic.getConfigurationId(),
                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                    "Video", provider.getId());
            scheduleCacheRetry(provider, numOfCacheFails);
        }

        private void scheduleCacheRetry(final VideoAdProvider videoProvider, int numOfCacheFails) {
            long millisToWait = SuperMath.min(numOfCacheFails * DELAY_INTERVAL_BETWEEN_FAILURES_MS,
                    (long) MAX_DELAY_INTERVAL_BETWEEN_FAILURES_MS);
            Platform.getFactory().getScheduler().scheduleTask(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the scheduler after the delay; its outcome returns through
                            // onVideoCachingCompleted or onVideoCachingFailed, which may schedule
                            // the next attempt.
                            cacheVideoAd(videoProvider);
                            AdManager.reportCachingStarted("AfterFailure", mAdLogic.getConfigurationId(),
                                    AdLogic.lastLocation == null ? "Unknown" : AdLogic.lastLocation.getmCountryCode(),
                                    mAdLogic.getConfigurationOrigin(), mAdLogic.getSelectedLocation(),
                                    "Video", videoProvider.getId());
                        }
                    },
                    millisToWait
            );
        }

        @Override
        public void onVideoClicked(VideoAdProvider provider, String adPlacement) {
            // Clicks on plain video only report; the ended event comes from the completed, skipped
            // or failed callbacks.
            AdManager.report("ClickedAd" + (adPlacement != null ? ("/AdPlacement=" + adPlacement) : "") + "/MediaType=Video/AdProvider=" + provider.getId());
        }
    }
}
