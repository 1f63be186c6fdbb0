package com.norrolio.ads;

import com.norrolio.ads.logic.AdFilter;
import com.norrolio.ads.logic.BannerFilter;
import com.norrolio.ads.logic.IncentivisedVideoAdsFilter;
import com.norrolio.ads.logic.InterstitialFilter;
import com.norrolio.ads.logic.VideoAdsFilter;
import com.norrolio.runtime.BaseAdProviderVector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps the registered providers and the ad configuration, and picks the provider for each show.
 * The configuration is a plain JSON object served at the config URL:
 * {"id": "cfg-1", "country": "DE",
 *  "locations": {"DE": {"Interstitial": ["OfflineAds"], "Banner": []}, "Global": {...}},
 *  "providerIds": {"OfflineAds": {"320x50": "unit-1"}}}
 * "country" is the user's country as the server sees it. The location of that country, else
 * "Global", lists provider ids per media type in order of preference: an empty list disables the
 * type, a missing one means every registered provider in registration order.
 */
class AdLogic {

    /**
     * This is applied to connecting and to reading separately, and the read timeout counts per
     * read, so a whole fetch can take longer.
     */
    private static final int TIMEOUT_MS = 10000;

    /** The user's location named by the last configuration that had one; null until then. */
    static volatile UserLocation lastLocation;

    private final String mConfigUrl;
    private final BaseAdProviderVector mProviders = new BaseAdProviderVector();
    /**
     * Volatile because the sync thread replaces the whole object; findProvider reads it once, so
     * one pick sees a single configuration.
     */
    private volatile AdConfig mAdConfig;

    AdLogic(String adConfigUrl) {
        mConfigUrl = adConfigUrl;
        initAdLogic();
    }

    /**
     * Goes back to the default configuration; registered providers stay.
     */
    void initAdLogic() {
        // There are no orders, so every media type uses all registered providers in registration
        // order.
        mAdConfig = new AdConfig("Default", "Default", "Global", null, null, null);
    }

    /**
     * A provider of several types is registered once per type but kept once.
     */
    void register(BaseAdProvider provider) {
        for (int i = 0; i < mProviders.getSize(); i++) {
            // This compares identity, not equals, so one object registered for several types is
            // kept once.
            if (mProviders.get(i) == provider) {
                return;
            }
        }
        mProviders.push(provider);
    }

    /**
     * A copy in registration order.
     */
    BaseAdProviderVector getRegisteredProviders() {
        BaseAdProviderVector providers = new BaseAdProviderVector();
        for (int i = 0; i < mProviders.getSize(); i++) {
            providers.push(mProviders.get(i));
        }
        return providers;
    }

    /**
     * Fetches the configuration in the background. When the server cannot be reached or its
     * answer is not a configuration, the one in use stays.
     */
    void syncConfiguration() {
        // Each call starts its own thread, and whichever fetch finishes last sets the
        // configuration.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AdConfig config = fetchConfiguration();
                if (config != null) {
                    // A configuration without "country" leaves the previous lastLocation in place.
                    if (config.mCountryCode != null) {
                        lastLocation = new UserLocation(config.mCountryCode);
                    }
                    mAdConfig = config;
                }
            }
        }, "AdConfigSync");
        // A daemon thread, so a pending fetch does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
    }

    private AdConfig fetchConfiguration() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mConfigUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // Any status but 200 returns null, which keeps the configuration in use.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
            }
            finally {
                in.close();
            }
            // A body without "id" makes parse throw JSONException, which ends in null below.
            return AdConfig.parse(body.toString("UTF-8"));
        }
        catch (IOException | JSONException e) {
            return null;
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    InterstitialProvider getInterstitialProvider(InterstitialFilter filter, String placementNotification, boolean report) throws ProviderUnavailableException {
        return findProvider(InterstitialProvider.class, "Interstitial", filter, placementNotification, report);
    }

    VideoAdProvider getVideoAdProvider(VideoAdsFilter filter, String placementNotification, boolean report) throws ProviderUnavailableException {
        return findProvider(VideoAdProvider.class, "Video", filter, placementNotification, report);
    }

    IncentivisedVideoAdProvider getIncentivisedVideoAdProvider(IncentivisedVideoAdsFilter filter, String placementNotification, boolean report) throws ProviderUnavailableException {
        return findProvider(IncentivisedVideoAdProvider.class, "IncentivisedVideo", filter, placementNotification, report);
    }

    BannerProvider getBannerProvider(BannerFilter filter, String placementNotification, boolean report) throws ProviderUnavailableException {
        return findProvider(BannerProvider.class, "Banner", filter, placementNotification, report);
    }

    /**
     * The first provider of the type, in configured order, that the filter accepts; null when the
     * configuration disables the type. With report set, each provider passed over is reported.
     */
    private <T extends BaseAdProvider> T findProvider(Class<T> type, String mediaType, AdFilter<T> filter,
                                                      String placementNotification, boolean report) throws ProviderUnavailableException {
        JSONArray order = mAdConfig.getOrder(mediaType);
        // An empty list returns null without throwing and without NotReady reports; only a
        // non-empty order can end in the exception.
        if (order != null && order.length() == 0) {
            return null;
        }
        // Without an order, every registered provider is tried, in registration order.
        int count = order != null ? order.length() : mProviders.getSize();
        for (int i = 0; i < count; i++) {
            // An id that no registered provider has gives null, which isInstance rejects, so it is
            // skipped without a report.
            BaseAdProvider provider = order != null ? findRegistered(order.optString(i)) : mProviders.get(i);
            if (type.isInstance(provider)) {
                T typed = type.cast(provider);
                if (filter.accepts(typed)) {
                    return typed;
                }
                if (report) {
                    // This reports, e.g., "DisplayAd/Result=NotReady" + placementNotification +
                    // "/MediaType=Banner/AdProvider=OfflineAds".
                    AdManager.report("DisplayAd/Result=NotReady" + placementNotification + "/MediaType=" + mediaType + "/AdProvider=" + provider.getId());
                }
            }
        }
        // Reached when no candidate had the type or the filter refused every one, and also when
        // the order lists no usable id.
        throw new ProviderUnavailableException(mediaType);
    }

    private BaseAdProvider findRegistered(String id) {
        for (int i = 0; i < mProviders.getSize(); i++) {
            // The first registered provider with an equal id wins; ids are compared
            // case-sensitively.
            if (mProviders.get(i).getId().equals(id)) {
                return mProviders.get(i);
            }
        }
        return null;
    }

    AdConfig getAdConfig() {
        return mAdConfig;
    }

    String getConfigurationId() {
        return mAdConfig.mId;
    }

    /**
     * Where the provider order came from: "Country", "Global" or "Default".
     */
    String getConfigurationOrigin() {
        return mAdConfig.mOrigin;
    }

    String getSelectedLocation() {
        return mAdConfig.mSelectedLocation;
    }

    static final class UserLocation {

        private final String mCountryCode;

        UserLocation(String countryCode) {
            mCountryCode = countryCode;
        }

        String getmCountryCode() {
            return mCountryCode;
        }
    }

    static final class AdConfig {

        final String mId;
        final String mOrigin;
        final String mSelectedLocation;
        final String mCountryCode;
        /** Provider orders per media type of the selected location; null in the default. */
        private final JSONObject mOrders;
        private final JSONObject mProviderIds;

        private AdConfig(String id, String origin, String selectedLocation, String countryCode, JSONObject orders, JSONObject providerIds) {
            mId = id;
            mOrigin = origin;
            mSelectedLocation = selectedLocation;
            mCountryCode = countryCode;
            mOrders = orders;
            mProviderIds = providerIds;
        }

        static AdConfig parse(String json) throws JSONException {
            JSONObject root = new JSONObject(json);
            // With null as the default, a missing "country" stays null rather than becoming an
            // empty string.
            String country = root.optString("country", null);
            JSONObject locations = root.optJSONObject("locations");
            JSONObject orders = null;
            String origin = "Default";
            // selectedLocation stays "Global" even when no Global location exists and the origin
            // is "Default".
            String selectedLocation = "Global";
            // A country without its own location falls back to "Global"; with neither, orders stay
            // null and every type uses all providers.
            if (locations != null && country != null && locations.optJSONObject(country) != null) {
                orders = locations.optJSONObject(country);
                origin = "Country";
                selectedLocation = country;
            }
            else if (locations != null && locations.optJSONObject("Global") != null) {
                orders = locations.optJSONObject("Global");
                origin = "Global";
            }
            // "id" is required: getString throws when it is missing, and the whole fetch is
            // dropped.
            return new AdConfig(root.getString("id"), origin, selectedLocation, country, orders, root.optJSONObject("providerIds"));
        }

        /**
         * The provider ids for the media type in order, or null for every registered provider.
         */
        JSONArray getOrder(String mediaType) {
            // A media type missing from the location gives null, meaning every provider; an empty
            // array disables the type.
            return mOrders != null ? mOrders.optJSONArray(mediaType) : null;
        }

        /**
         * The provider's unit id for an ad size, or null when the configuration names none.
         */
        String getProviderId(String providerName, String sizeName) {
            JSONObject sizes = mProviderIds != null ? mProviderIds.optJSONObject(providerName) : null;
            // A provider or size missing from the configuration gives null, not an empty string.
            return sizes != null ? sizes.optString(sizeName, null) : null;
        }
    }
}
