/*
 * VAST ad wrapper that turns a configured tag URL into a request and hands the returned VAST
 * document to a VastPlayer. prepareRequest first makes sure an advertising id is available,
 * fetching it asynchronously if needed. It then fills the tag's bracketed placeholders once with
 * device, app, network, location and tracking values, and reports 100 or 101 to an IntCallback.
 * requestAd adds a fresh cache buster on each request and runs it as an AsyncTask. loadVastData
 * then builds the player with the timeout, skip time and playback controller read from loadParams.
 */
package ad.support.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.SecureRandom;

import net.welsaro.ads.AdPlayType;
import net.welsaro.ads.AdWrapper;
import net.welsaro.ads.JSONSanitizer;
import net.welsaro.ads.VastAdPlaybackController;
import net.welsaro.system.LocManager;

import org.json.JSONObject;
import org.nexage.sourcekit.vast.VastPlayer;

public final class VastAdWrapper extends AdWrapper {
    /**
     * Starts as the configured template. buildTrackingUrl overwrites it with the filled URL, so a
     * second fill finds no placeholders left except [CACHEBUSTER], which requestAd replaces only
     * in a copy.
     */
    protected String tagUrl;
    VastPlayer vastPlayer;
    /**
     * Holds at most one request at a time; requestAd and stopRequests cancel the previous one.
     */
    AsyncTask<String, Void, String> requestTask;
    String userAgent;
    /**
     * Read by isLoaded, and cleared by requestAd when there is no tag.
     */
    boolean adRequested;

    /**
     * Left null until showAd records the activity's display metrics.
     */
    private DisplayMetrics displayMetrics;

    VastAdPlaybackController vastPlaybackController;


    @Override
    public void prepareRequest(Context context)
    {
        // Resets the retry counter that stopRequests pushes past retryNumber.
        this.retryCount = 0;

        // Receives 100 when the tag URL was filled, or 101 when the tag or context is missing or
        // filling failed.
        final IntCallback b = new TagResultHandler(this);

        // A null or empty tag, or no context, fails at once with 101 and no background work.
        if (this.tagUrl != null && this.tagUrl.length() != 0 && this.context != null) {
            // Without a cached advertising id, an AdIdFetchTask fetches it in the background and
            // reports to AdIdCallback, which holds this wrapper and the result handler.
            if(AdIdProvider.getAdId(this.context) == null){
                AsyncTask<Void, Void, AdvertisingIdClient.Info> adIdFetchTask = new AdIdFetchTask(this.context,new AdIdCallback(this, b));

                // From API 11, AsyncTask runs serially by default, so the thread-pool executor
                // lets this run alongside other tasks.
                if (Build.VERSION.SDK_INT >= 11) {
                    adIdFetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);
                }
                else {
                    adIdFetchTask.execute(new Void[0]);
                }
            } else {
                // When the preference was never written, do-not-track defaults to true.
                final boolean disabledByAdvertisingId = this.context.getSharedPreferences("PERMANENT_CONFIG_PREFS", 0).getBoolean("dnt", true);
                final String advertisingId = AdIdProvider.getAdId(this.context);

                this.buildTrackingUrl(b, disabledByAdvertisingId, advertisingId);
            }
        }
        else b.onResult(101);
    }

    // Creates the VAST player for the received VAST document and starts loading it
    static void loadVastData(VastAdWrapper wrapper, String vastData) {
        // Order matters to VastPlayer: config id, network, type, then skip time as a decimal
        // string.
        String[] trackingInfo = {wrapper.configId, wrapper.network, wrapper.type, Integer.toString(wrapper.skipTime)};
        wrapper.vastPlayer = new VastPlayer(wrapper.context, new VastPlayerEventListener(wrapper), wrapper.vastPlaybackController, null, trackingInfo);
        // playerTimeout defaults to 15000 in loadParams.
        wrapper.vastPlayer.setBufferingTimeout(wrapper.playerTimeout);
        wrapper.vastPlayer.loadVideoWithData(vastData);
    }

    /**
     * Fills every known placeholder in tagUrl and reports 100 on success. Any exception, such as a
     * null user agent passed to URLEncoder or a missing package, reports 101 after logging.
     */
    private void buildTrackingUrl(IntCallback b, boolean disableByAdvertising, String advertisingId){

        try
        {
            String tag = this.tagUrl;
            Context c = this.context;
            String userAgent = this.userAgent;
            // displayMetrics is only set in showAd; if it is still null here, the
            // metrics of the context's resources are used instead.
            DisplayMetrics dm = this.displayMetrics != null ? this.displayMetrics : c.getResources().getDisplayMetrics();

            String width, heigth;
            // Width always takes the longer side. A portrait 1080x1920 screen gives width "1920"
            // and height "1080", the same as landscape.
            if(dm.widthPixels < dm.heightPixels) {
                width = "" + dm.heightPixels;
                heigth = "" + dm.widthPixels;
            } else {//landscape
                width = "" + dm.widthPixels;
                heigth = "" + dm.heightPixels;
            }
            // A true flag gives [DO_NOT_TRACK] "1", [DO_NOT_TRACK_BOOL] "true", [DO_TRACK] "0" and
            // [DO_TRACK_BOOL] "false"; a false flag gives the reverse.
            String dnt = disableByAdvertising ? "1": "0";
            String dntBool = disableByAdvertising ? "true": "false";
            String doTrack = disableByAdvertising ? "0": "1";
            String doTrackBool = disableByAdvertising ? "false" : "true";

            LocManager locManager = LocManager.getInstance(c);

            // The IP, coordinates and country come from the stored location data.
            GeoLocation geo = locManager.loadLocationData(c);

            String clientIpAddress = geo.ip;
            String urlEncodedUserAgent = URLEncoder.encode(userAgent, "UTF-8");
            // Coordinates are narrowed to float before being turned into text for the URL.
            float longitude = (float)geo.longitude;
            float latitude = (float)geo.latitude;
            String locationCountry = geo.country;
            String md5AdId = ExtrasCleaner.md5(advertisingId);
            String advertisingIDHEX = ExtrasCleaner.toHex(advertisingId);
            String appPackage = c.getApplicationContext().getPackageName();
            // The store page URL is built from the package name and then URL-encoded as a whole
            // for [URL_ENCODED_APP_STORE_URL].
            String urlEncodedAppStore = "https://play.google.com/store/apps/details?id=" + appPackage;
            String urlEncodedAppStoreParam = URLEncoder.encode(urlEncodedAppStore, "UTF-8");
            String appName = ExtrasCleaner.appName(c);
            String appVersion = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName;

            String network = ExtrasCleaner.networkType(c);
            // Maps "wifi" to "w", "carrier" to "c", and any other value to "u".
            String networkShort = network.equals("wifi") ? "w" : network.equals("carrier")?"c":"u";
            // The operator name, make, model and OS release are URL-encoded as UTF-8 before
            // insertion.
            String carrier = URLEncoder.encode(((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName(), "UTF-8");
            String make = URLEncoder.encode(android.os.Build.MANUFACTURER, "UTF-8");
            String model = URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
            String osVersion = URLEncoder.encode("" + Build.VERSION.RELEASE, "UTF-8");

            // Every placeholder keeps its closing bracket, so [DO_NOT_TRACK] cannot match inside
            // [DO_NOT_TRACK_BOOL], nor [LOCATION] inside [LOCATION_LAT]. The order of these
            // replacements therefore does not matter.
            this.tagUrl = StringUtils.replaceAll(tag, "[WIDTH]", width);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[HEIGHT]", heigth);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[DO_NOT_TRACK]", dnt);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[DO_TRACK]", doTrack);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[DO_NOT_TRACK_BOOL]", dntBool);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[DO_TRACK_BOOL]", doTrackBool);

            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[URL_ENCODED_IP_ADDRESS]", clientIpAddress);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[URL_ENCODED_USER_AGENT]", urlEncodedUserAgent);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[LOCATION_LAT]", String.valueOf(latitude));
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[LOCATION_LONG]", String.valueOf(longitude));
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[LOCATION]", locationCountry);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[ADVERTISING_ID]", advertisingId);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[ADVERTISING_ID_MD5]", md5AdId);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[ADVERTISING_ID_HEX]", advertisingIDHEX);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[URL_ENCODED_APP_STORE_URL]", urlEncodedAppStoreParam);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[URL_ENCODED_APP_VERSION]", appVersion);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[URL_ENCODED_APP_NAME]", appName);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[APP_BUNDLE_ID]", appPackage);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[NETWORK]", network);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[NETWORK_SHORT]", networkShort);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[CARRIER]", carrier);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[MAKE]", make);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[MODEL]", model);
            this.tagUrl = StringUtils.replaceAll(this.tagUrl, "[OS_VERSION]", osVersion);

            // Reaching here means every placeholder was processed, and the callback is told 100.
            b.onResult(100);
        }
        catch(Exception exception) {
            int errorCode = ErrorCodes.statusCode110;
            ErrorCodes.logError();
            b.onResult(101);
        }
    }

    // Requests the tag with a fresh cache buster, cancelling any running request
    static void requestAd(VastAdWrapper wrapper) {
        if (wrapper.tagUrl != null) {
            // cancel(true) may interrupt the older task before the field is replaced, so only the
            // newest request stays referenced.
            if (wrapper.requestTask != null) {
                wrapper.requestTask.cancel(true);
            }
            wrapper.requestTask = new TagRequestTask(wrapper);
            // 130 random bits printed in base 32 give up to 26 characters. The replacement goes
            // into a copy, so the next request gets a different buster.
            String requestUrl = StringUtils.replaceAll(wrapper.tagUrl, "[CACHEBUSTER]", new BigInteger(130, new SecureRandom()).toString(32));
            if (Build.VERSION.SDK_INT >= 11) {
                wrapper.requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{requestUrl});
            } else {
                wrapper.requestTask.execute(new String[]{requestUrl});
            }
        } else {
            // With no tag, the ad is marked not requested and an error is logged instead of
            // sending anything.
            wrapper.adRequested = false;
            wrapper.logError("Can't request ad, tag is null", true);
        }
    }

    /**
     * Static entry point for helpers in this package to reach the private buildTrackingUrl.
     */
    static void buildTrackingUrlFor(VastAdWrapper wrapper, IntCallback callback, boolean disableByAdvertising, String advertisingId) {
        wrapper.buildTrackingUrl(callback, disableByAdvertising, advertisingId);
    }

    public VastAdWrapper(Context c) {
        super(c);
        // Every VAST wrapper is marked rewarded from construction.
        this.rewarded = true;
    }

    @Override
    public void play() {

        // Requires that loadVastData has already created the player; otherwise vastPlayer is null.
        this.vastPlayer.play();

    }

    @Override
    public void pause(Activity activity) {
        super.pause(activity);
    }

    @Override
    public void showAd(Activity activity) {

        // The flag is static, so location is requested once per process, shared by all VAST
        // wrappers.
        if (!VastAdWrapper.locationRequested) {
            VastAdWrapper.locationRequested = true;
            LocManager.getInstance(activity).requestLocationWithTimeout((LocManager.LocManagerListener)null);
        }

        activity.runOnUiThread(new ShowAdRunnable(this, activity));
        // Display metrics are recorded here, after the UI runnable has been posted;
        // buildTrackingUrl reads them and falls back to the resource metrics if they are not yet set.
        this.disabled = true;
        this.displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);

    }

    @Override
    public void stopRequests() {
        super.stopRequests();

        if (this.requestTask != null) {
            this.requestTask.cancel(true);
        }
        // Sets retryCount one above retryNumber; for example, retryNumber 5 gives 6. The count
        // stays there until prepareRequest resets it to 0.
        this.retryCount = this.retryNumber + 1;
    }

    int retryNumber;
    int retryDelay;
    /**
     * Buffering timeout handed to the VastPlayer in loadVastData.
     */
    long playerTimeout;
    int skipTime;
    AdTimings companionView;
    private ErrorInfo inlineView;
    long lastRequestTime;
    long lastUpdateTime;
    int retryCount;

    /**
     * Control type 201 returns the companion view and 307 the inline view; any other code, such as
     * 203, gets null.
     */
    @Override
    public AdJsonModel getView(int controlType) {

        switch(controlType){
            case 201:
                return this.companionView;
            case 307:
                return this.inlineView;
        }
        return null;
    }

    private static boolean locationRequested = false;

    @Override
    public boolean isLoaded() {
        // Both a created player and the requested flag are needed; either one alone reports not
        // loaded.
        return vastPlayer != null && adRequested;
    }

    /**
     * Stored for players that loadVastData creates later, and also pushed to the current player if
     * one exists.
     */
    public void setVastAdPlaybackController(VastAdPlaybackController vastAdPlaybackController) {
        this.vastPlaybackController = vastAdPlaybackController;
        if (vastPlayer != null) {
            vastPlayer.setVastAdPlaybackController(vastAdPlaybackController);
            log("External vast playback set for vast player");
        }
    }

    @Override
    public boolean loadParams(JSONObject json)
    {
        // Shared parsing runs first. VAST-specific values are read only if it succeeds, and any
        // InvalidValue rejects the whole configuration.
        if (parseParams(json, "unknown", "vast")) {
            try {
                this.tagUrl = JSONSanitizer.getString(json, "tag", null);
                this.retryNumber = JSONSanitizer.getInt(json, "retryNumber", 0, 5);
                this.retryDelay = JSONSanitizer.getInt(json, "retryDelay", 1, 500);
                this.skipTime = JSONSanitizer.getInt(json, "skipTime", 1, 0);
                this.playerTimeout = JSONSanitizer.getLong(json, "playerTimeout", 15000L, "");
            } catch (JSONSanitizer.InvalidValue invalidValue) {
                return false;
            }
            // For any play type except ALL, the play type is appended to the type string, so each
            // play type gets a distinct type.
            if(playType != AdPlayType.ALL){
                type += playType;
            }
            return true;
        }
        return false;
    }
}
