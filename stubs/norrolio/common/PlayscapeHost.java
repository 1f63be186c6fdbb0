/*
 * Stand-in for the Playscape host services the SDK starts with the application. There is no
 * remote host: the player's account lives on this machine (LocalAccountService), and start-up
 * opens it. The init status is SUCCESS once it is open and FAILED when the game's predefined
 * badges cannot be read. With the remote logger setting on, start-up also activates RemoteLogger,
 * which ships its log to the settings' URL through HttpSyncLogUploader.
 */
package norrolio.common;

import android.app.Application;

import java.io.IOException;

import norrolio.common.logger.HttpSyncLogUploader;
import norrolio.common.logger.RemoteLogger;
import norrolio.common.services.account.IAccountService;
import norrolio.common.services.account.LocalAccountService;

import org.json.JSONException;

final class PlayscapeHost implements PlayscapeSdk.LifecycleListener {

	private final LocalAccountService mAccount = new LocalAccountService();
	private volatile int mInitStatus = PlayscapeSdk.INIT_STATUS_NO_INIT;

	@Override
	public void onApplicationStart(Application application, PlayscapeSdk.Settings settings) {
		mInitStatus = PlayscapeSdk.INIT_STATUS_ONGOING;
		if (settings.remoteLoggerEnabled) {
			RemoteLogger.getInstance().activate(application, settings.remoteLoggerCampaignId, settings.remoteLoggerCompilerVersion,
					settings.remoteLoggerDumpSizeThresholdBytes, settings.remoteLoggerDumpTimeThresholdMs,
					settings.remoteLoggerFileSizeLimitBytes, settings.remoteLoggerLogEntrySizeLimitBytes,
					new HttpSyncLogUploader(settings.remoteLoggerUploadUrl));
		}
		try {
			mAccount.open(application, settings.predefinedBadgesAssetsFile, settings.defaultCurrencyExternalId);
			mInitStatus = PlayscapeSdk.INIT_STATUS_SUCCESS;
		} catch (IOException | JSONException e) {
			mInitStatus = PlayscapeSdk.INIT_STATUS_FAILED;
		}
	}

	IAccountService getAccountService() {
		return mAccount;
	}

	int getInitStatus() {
		return mInitStatus;
	}
}
