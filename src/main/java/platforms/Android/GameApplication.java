/*
 * Sets up the game process when the app starts. It skips everything in the SDK's service process;
 * in the game process it prepares preferences, analytics, assets, version and configuration data,
 * and SDK settings read from string resources. It then hands those settings to the SDK lifecycle
 * listener and starts promotions when they are enabled. attachBaseContext runs before onCreate and
 * sets the SDK debug flag and logging. Order matters inside onCreate: initSettings reads the
 * preferences created before it, and initPlayscape and the promotions check both use the settings
 * it builds. Static fields expose the version numbers, preferences and asset opening to the rest
 * of the game.
 */
package platforms.Android;

import LorlaTro.tools.Configuration;
import LorlaTro.tools.Variables;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import com.dalrito.sdk.SdkService;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;

import java.io.IOException;
import java.io.InputStream;

import norrolio.common.PlayscapeSdk;
import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.L;
import norrolio.common.utils.Ln;

public class GameApplication extends Application {

	/**
	 * Read by lastGameLaunchTime; nothing in this class writes it.
	 */
	public static final String LAST_LAUNCH_TIME_KEY = "platforms.Android.Ninja Chicken.LAST_LAUNCH_TIME_KEY";
	
	public static int sVersionMajor;
	public static int sVersionMinor;
	public static int sVersionBuild;
	
	/**
	 * Stays null in the SDK service process, because onCreate initializes nothing there.
	 */
	public static FilePref sSharedPreferences = null;
	
	/**
	 * Assigned in onCreate; openInputStream called before that fails.
	 */
	private static AssetManager mAssets;

	 public Handler mHandler;
	 
	 private PlayscapeSdk.Settings mSettings;

	 /**
	  * AssetManager paths are relative to the assets root, so one leading slash is removed:
	  * "/levels/a.json" opens "levels/a.json".
	  */
	 public static final InputStream openInputStream(String file) throws IOException {
	        if (file.startsWith("/")) {
	            file = file.substring(1);
	        }
	        return mAssets.open(file);
	    }
	 
	 public static final long lastGameLaunchTime() {
	        // Returns 0 when no launch time has been stored.
	        return sSharedPreferences.getLong(LAST_LAUNCH_TIME_KEY, 0);
	    }
	
	@Override
	public void onCreate() {
		// In the SDK service process every static here keeps its default null or zero value.
		if (!SdkService.isServiceProcess(this)) {
			final long realPromotionsLastLaunchTime = System.currentTimeMillis();
			// Must come before initSettings, which reads the last launch time from these
			// preferences.
			sSharedPreferences = new FilePref(this, "momins.game");	
			initAnalytics();
			mAssets = getAssets();	
			initGameData();
			// Builds mSettings, which initPlayscape and the promotionsEnabled check below both
			// read.
			initSettings();
			initPlayscape();
			
			if (mSettings.promotionsEnabled){
				 AndroidPromotionsManager.init(this);
			}
		}
	}

	@Override
    protected void attachBaseContext(Context base) {
        // Android calls this before onCreate, so the debug flag and Ln are set up before any other
        // initialization.
        super.attachBaseContext(base);
        boolean debugEnabled = false;
        PlayscapeSdk.setDebug(debugEnabled);
        Ln.init(this);

        // With debugEnabled false, L.enable is never reached.
        if (debugEnabled) {
            L.enable(AndroidUtils.getShortenedPackageName(getPackageName()));
        }
    }
	
	private void initGameData() {
		// The array is read as major, minor and build at indexes 0 to 2.
		final int[] ver = AndroidUtils.getMyVersion(this);
		sVersionMajor = ver[0];
		sVersionMinor = ver[1];
		sVersionBuild = ver[2];
		
		// The cast requires the factory to be a PlatformFactory; its context is set before
		// Variables and the configuration are loaded.
		PlatformFactory platformFactory = (PlatformFactory)(Platform.getFactory());
		platformFactory.setContext(this);
		
		Variables.init();

		try{
			// Any exception from loading is swallowed, so startup continues.
			Configuration.loadConfiguration();
		}
		catch (Exception e) {
		}
    }
	
	private void initPlayscape(){
		PlayscapeSdk.LifecycleListener lifecycleListener = PlayscapeSdk.getLifecycleListener();
		// When the SDK reports a crash, the game exits if its instance exists.
		PlayscapeSdk.setOnCrashAction(new Runnable() {
			
			@Override
			public void run() {
				if(null != LorlaTro_2.Instance){
					LorlaTro_2.Instance.exitGame();
				}
			}
		});
		// With no lifecycle listener, the settings are built but never handed to the SDK.
		if (lifecycleListener != null) {
			lifecycleListener.onApplicationStart(this, mSettings);
		}
	}
	
	private void initSettings(){
		// Numbers are parsed straight from string resources, so a missing or malformed value
		// throws during onCreate. Boolean.parseBoolean, by contrast, gives false for anything
		// other than "true" in any case.
		mSettings = new PlayscapeSdk.Settings();
		mSettings.lastGameLaunchTime = lastGameLaunchTime();
		mSettings.catalogCategory = AndroidUtils.getResStringByName(this, "CatalogMainCategoryName");
		
		mSettings.remoteLoggerEnabled = Boolean.parseBoolean(AndroidUtils.getResStringByName(this, "RemoteLoggerEnabled"));
		mSettings.remoteLoggerUploadUrl = AndroidUtils.getResStringByName(this, "RemoteLoggerUrl");
		mSettings.remoteLoggerDumpSizeThresholdBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerDumpSizeThresholdBytes"));
		mSettings.remoteLoggerDumpTimeThresholdMs = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerDumpTimeThresholdMs"));
		mSettings.remoteLoggerFileSizeLimitBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerFileSizeLimitBytes"));
		mSettings.remoteLoggerLogEntrySizeLimitBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerEntrySizeLimitBytes"));
		mSettings.remoteLoggerCampaignId = AndroidUtils.getResStringByName(this, "RemoteLoggerCampaignId");
		mSettings.remoteLoggerCompilerVersion = AndroidUtils.getResStringByName(this, "RemoteLoggerCompilerVersion");
		mSettings.remoteLoggerPackageName = AndroidUtils.getResStringByName(this, "RemoteLoggerPK");
		
		mSettings.remotelyControlledVarsEnabled =  Boolean.valueOf(AndroidUtils.getResStringByName(this, "RemotelyControlledVarsEnabled"));
		mSettings.gameId = AndroidUtils.getResStringByName(this, "RemoteVariablesGameId");
		mSettings.remotelyControlledVarsDownloadUri = AndroidUtils.getResStringByName(this, "RemoteVariablesUrl");
		
		mSettings.predefinedBadgesAssetsFile = "predefined_badges.json";
		mSettings.gcmSenderId = AndroidUtils.getResStringByName(this, "SenderId");
		mSettings.pushwooshAppId = AndroidUtils.getResStringByName(this, "AppId");
		mSettings.notificationVariablesMap = LorlaTro_2.getNotificationVariablesMap();
		
		// valueOf needs the resource text to match an OriginMode constant name exactly, or it
		// throws IllegalArgumentException.
		mSettings.originMode = AndroidUtils.OriginMode.valueOf(AndroidUtils.getResStringByName(this, "PackageOriginMode"));
		
		mSettings.initialFailureDelayMin = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncInitialFailureDelayMin"));
		mSettings.failureRecedeFactor = Float.parseFloat(AndroidUtils.getResStringByName(this, "SyncFailureRecedeFactor"));
		mSettings.maxFailureDelayMin = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxFailureDelayMin"));
		mSettings.minRandomDelaySec = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMinRandomDelaySec"));
		mSettings.maxRandomDelaySec = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxRandomDelaySec"));
		mSettings.minMinutesBetweenSyncs = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMinMinutesBetweenSyncs"));
		mSettings.periodicSyncMinutes = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncPeriodicSyncMinutes"));
		mSettings.maxMinutesFromLastLaunch = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxMinutesFromLastLaunch"));
		// Fixed in code rather than read from resources like the other sync values.
		mSettings.initDelaySeconds = 6000;
		
		mSettings.promotionsEnabled = Boolean.parseBoolean(AndroidUtils.getResStringByName(this, "PromotionsEnabled"));
		mSettings.promotionsSyncUrl = AndroidUtils.getResStringByName(this, "PromotionsUrl");
		// Throws ClassCastException unless the factory's promotions object is an
		// AndroidPromotionsManager.
		mSettings.promotionsBannersCallback = ((AndroidPromotionsManager)Platform.getFactory().getPromotions()).getSelectRequiredBaneersCallback();
		mSettings.promotionsMaxBannerSizeBytes = Long.parseLong(AndroidUtils.getResStringByName(this, "PromotionsMaxBannerSizeBytes"));
		
		mSettings.mobPartnerCampaignId = AndroidUtils.getResStringByName(this, "MobPartnerCampaignId");
		mSettings.gameNotificationsDownloadUri = AndroidUtils.getResStringByName(this, "GameNotificationsDownloadUrl");
		
		// Fills the analytics fields of these same settings.
		configureAnalytics(mSettings);
		mSettings.welcomeNotificationUrl = AndroidUtils.getResStringByName(this, "WelcomeNotificationsDownloadUrl");
		
		mSettings.userDataUpdateUrl = AndroidUtils.getResStringByName(this, "UserDataUpdateUrl");
		mSettings.userDataLoginUrl = AndroidUtils.getResStringByName(this, "UserDataLoginUrl");
		
		mSettings.syncCategoriesUrl = AndroidUtils.getResStringByName(this, "SyncCategoriesUrl");
		mSettings.syncResolutionsUrl = AndroidUtils.getResStringByName(this, "SyncResolutionsUrl");
		mSettings.syncCatalogUrl = AndroidUtils.getResStringByName(this, "SyncCatalogUrl");
		mSettings.syncMissionsUrl =  AndroidUtils.getResStringByName(this, "SyncMissionsUrl");
		
		mSettings.gameId = AndroidUtils.getResStringByName(this, "RemoteVariablesGameId");
		mSettings.remotelyControlledVarsDownloadUri = AndroidUtils.getResStringByName(this, "RemoteVariablesUrl");;
		
		mSettings.defaultCurrencyExternalId = "playscape_coins";
	}
	
	private void configureAnalytics(PlayscapeSdk.Settings settings){
		FilePref sharedPreferences = new FilePref(this, "analytics");
		// Uses a stored market referrer from the "analytics" preferences when there is one;
		// otherwise every campaign parameter is set to organic.
		String referrer = sharedPreferences.getString("analytics.marketreferrer", null);
		settings.analyticsTrackId = "YOUR_ANALYTICS_TRACK_ID";
		if (referrer == null){
			referrer = "utm_campaign=organic&utm_source=organic&utm_medium=organic&utm_term=organic&utm_content=organic";
		}
		
		settings.analyticsReferrer = referrer;
		settings.useAnalyticsUUID = false;
	}
	
	private void initAnalytics(){
		String analyticsProperties = "YOUR_ANALYTICS_TRACK_ID";
		boolean debug = false;
		GoogleAnalytics.init(this, analyticsProperties, 20, debug);
	}
	
}
