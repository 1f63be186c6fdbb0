package norrolio.common;

import android.app.Application;
import android.content.Context;

import java.util.Map;

import norrolio.common.logger.RemoteLogger;
import norrolio.common.services.account.IAccountService;
import norrolio.common.utils.AndroidUtils;

/**
 * Entry point of the Playscape SDK: the game hands it its settings at start-up and reaches the
 * player's account through it.
 */
public final class PlayscapeSdk {

	public static final int INIT_STATUS_NO_INIT = 0;
	public static final int INIT_STATUS_ONGOING = 1;
	public static final int INIT_STATUS_SUCCESS = 2;
	public static final int INIT_STATUS_FAILED = 3;

	/**
	 * The SDK's own package, used when the game console runs as an app of its own.
	 */
	private static final String STANDALONE_PACKAGE_NAME = "playscape.norrolio.gameconsole.com";

	/**
	 * What the game tells the SDK at start-up.
	 */
	public static class Settings {
		public long lastGameLaunchTime;
		public String catalogCategory;

		public boolean remoteLoggerEnabled;
		public String remoteLoggerUploadUrl;
		public int remoteLoggerDumpSizeThresholdBytes;
		public int remoteLoggerDumpTimeThresholdMs;
		public int remoteLoggerFileSizeLimitBytes;
		public int remoteLoggerLogEntrySizeLimitBytes;
		public String remoteLoggerCampaignId;
		public String remoteLoggerCompilerVersion;
		public String remoteLoggerPackageName;

		public boolean remotelyControlledVarsEnabled;
		public String gameId;
		public String remotelyControlledVarsDownloadUri;

		public String predefinedBadgesAssetsFile;
		public String gcmSenderId;
		public String pushwooshAppId;
		public Map<String, String> notificationVariablesMap;

		public AndroidUtils.OriginMode originMode;

		public int initialFailureDelayMin;
		public float failureRecedeFactor;
		public int maxFailureDelayMin;
		public int minRandomDelaySec;
		public int maxRandomDelaySec;
		public int minMinutesBetweenSyncs;
		public int periodicSyncMinutes;
		public int maxMinutesFromLastLaunch;
		public int initDelaySeconds;

		public boolean promotionsEnabled;
		public String promotionsSyncUrl;
		public PromotionsBannersCallback promotionsBannersCallback;
		public long promotionsMaxBannerSizeBytes;

		public String mobPartnerCampaignId;
		public String gameNotificationsDownloadUri;
		public String welcomeNotificationUrl;

		public String analyticsTrackId;
		public String analyticsReferrer;
		public boolean useAnalyticsUUID;

		public String userDataUpdateUrl;
		public String userDataLoginUrl;

		public String syncCategoriesUrl;
		public String syncResolutionsUrl;
		public String syncCatalogUrl;
		public String syncMissionsUrl;

		public String defaultCurrencyExternalId;
	}

	public interface LifecycleListener {
		void onApplicationStart(Application application, Settings settings);
	}

	public interface PromotionsBannersCallback {
		int[][] selectRequiredBanners(int[][] availableBanners);
	}

	/**
	 * One host object serves as the lifecycle listener, the account source and the init status.
	 */
	private static final PlayscapeHost sHost = new PlayscapeHost();
	/**
	 * Volatile, so a crashing thread sees the latest action without taking the lock.
	 */
	private static volatile Runnable sOnCrashAction;
	private static boolean sCrashHandlerInstalled;

	private PlayscapeSdk() {
	}

	public static void setDebug(boolean debug) {
		RemoteLogger.setDebug(debug);
	}

	public static LifecycleListener getLifecycleListener() {
		return sHost;
	}

	/**
	 * The action runs when a thread dies of an uncaught exception, before the crash goes on to the
	 * handler that was there before.
	 */
	public static synchronized void setOnCrashAction(Runnable action) {
		sOnCrashAction = action;
		// The handler is installed once; later calls only swap the action.
		if (sCrashHandlerInstalled) {
			return;
		}
		sCrashHandlerInstalled = true;
		// The handler to chain to is captured once, at the first install.
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable e) {
				Runnable crashAction = sOnCrashAction;
				if (crashAction != null) {
					try {
						// A RuntimeException from the action is dropped so the crash still reaches
						// the previous handler. An Error is not caught.
						crashAction.run();
					} catch (RuntimeException ignored) {
					}
				}
				// With no previous handler, the crash goes no further here.
				if (previous != null) {
					previous.uncaughtException(thread, e);
				}
			}
		});
	}

	/**
	 * Never null; usable once the lifecycle listener has started the application.
	 */
	public static IAccountService getAccountService() {
		return sHost.getAccountService();
	}

	public static boolean isStandalone(Context context) {
		// True only when the running package is the SDK's own console package.
		return STANDALONE_PACKAGE_NAME.equals(context.getPackageName());
	}

	/**
	 * One of the INIT_STATUS_ values; it leaves NO_INIT and ONGOING once the lifecycle listener
	 * has started the application.
	 */
	public static int getInitStatus() {
		return sHost.getInitStatus();
	}
}
