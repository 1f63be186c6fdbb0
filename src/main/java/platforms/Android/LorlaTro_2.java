package platforms.Android;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.events.NotificationClickedEventHandler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.norrolio.ads.AdManager;
import com.norrolio.ads.BannerProvider;
import com.norrolio.ads.IncentivisedVideoAdProvider;
import com.norrolio.ads.InterstitialProvider;
import com.norrolio.ads.OfflineAdProvider;
import com.norrolio.ads.VideoAdProvider;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformAPIs;
import com.norrolio.platform.PlatformAds;
import com.norrolio.platform.PlatformExternalSDKs;
import com.norrolio.platform.PlatformGame;
import com.norrolio.platform.PlatformGameVersion;
import com.norrolio.platform.PlatformPlayscape;
import com.norrolio.runtime.StringIntMap;

import java.util.HashMap;
import java.util.Map;

import norrolio.common.PlayscapeSdk;
import norrolio.common.services.account.ApplicationNotFoundException;

/**
 * The game's only activity: shows the game canvas with the ad container above it and serves the
 * platform interfaces the factory hands out as LorlaTro_2.Instance.
 */
public class LorlaTro_2 extends Activity implements PlatformAds, PlatformExternalSDKs, PlatformGame,
		PlatformGameVersion, PlatformPlayscape, PlatformAPIs {

	/** The launch intent of a notification click carries the notification id under this key. */
	public static final String NOTIFICATION_ID_EXTRA = "platforms.Android.NOTIFICATION_ID";

	private static final String AD_CONFIG_URL = "http://127.0.0.1/ads/config";

	public static LorlaTro_2 Instance;

	private Canvas mCanvas;
	private AdManager mAdManager;
	private volatile boolean mBannerShown;
	private String mBannerChannel;

	/**
	 * Read by the application before any activity exists; the game defines no notification
	 * variables.
	 */
	public static Map<String, String> getNotificationVariablesMap() {
		return new HashMap<String, String>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Instance = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		AbstractCanvas.DPI = getResources().getDisplayMetrics().densityDpi;

		((AndroidServiceManager) Platform.getFactory().getServiceManager()).initializeServices();
		GameApplication.sSharedPreferences.edit().putLong(GameApplication.LAST_LAUNCH_TIME_KEY, System.currentTimeMillis()).commit();

		// The game loop starts when the canvas gets its surface.
		FrameLayout root = new FrameLayout(this);
		mCanvas = new Canvas(this);
		root.addView(mCanvas, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		// Banner views of real ad networks go into this container.
		root.addView(new RelativeLayout(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);

		mAdManager = new AdManager(AD_CONFIG_URL);
		// One provider of all four types: AdLogic keeps it once.
		OfflineAdProvider adProvider = new OfflineAdProvider(this);
		mAdManager.registerAdProvider((BannerProvider) adProvider);
		mAdManager.registerAdProvider((InterstitialProvider) adProvider);
		mAdManager.registerAdProvider((VideoAdProvider) adProvider);
		mAdManager.registerAdProvider((IncentivisedVideoAdProvider) adProvider);
		mAdManager.syncConfiguration();
		mAdManager.cacheAll();

		if (savedInstanceState == null) {
			queueNotificationClick(getIntent());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		queueNotificationClick(intent);
	}

	private static void queueNotificationClick(Intent intent) {
		String id = intent.getStringExtra(NOTIFICATION_ID_EXTRA);
		if (id != null) {
			BasicCanvas.myNotificationClickedEventHandler.addToQueue(new NotificationClickedEventHandler.Notification(id));
		}
	}

	// The game thread sees the renderer go and come back and pauses or resumes the game itself.
	@Override
	protected void onPause() {
		super.onPause();
		mCanvas.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mCanvas.onResume();
	}

	@Override
	protected void onDestroy() {
		// A newer instance may already have taken over the shared services.
		if (Instance == this) {
			Instance = null;
			((AndroidServiceManager) Platform.getFactory().getServiceManager()).destroyServices();
		}
		super.onDestroy();
	}

	public void exitGame() {
		if (BasicCanvas.Canvas != null) {
			BasicCanvas.Canvas.onExitGame();
		}
		runOnUiThread(this::finish);
	}

	public void openUrl(String url) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
		}
	}

	public void initInterstitial() {
		mAdManager.cacheAll();
	}

	// The alignment is left to the provider's view.
	public void showBanner(int alignment, String channel) {
		mBannerChannel = channel;
		mBannerShown = true;
		mAdManager.showBanner(channel);
	}

	public boolean isBannerShown() {
		return mBannerShown;
	}

	/** A null channel shows the banner again where it was last shown. */
	public void reshowBanner(String channel) {
		showBanner(0, channel != null ? channel : mBannerChannel);
	}

	public void hideBanner() {
		mBannerShown = false;
		mAdManager.hideBanner();
	}

	public boolean isInterstitialsLoaded(boolean acceptSecondary, boolean acceptTertiary) {
		return mAdManager.hasCachedInterstitial(acceptSecondary, acceptTertiary);
	}

	public void displayInterstitial(boolean acceptSecondary, boolean acceptTertiary, String ad) {
		mAdManager.showInterstitial(acceptSecondary, acceptTertiary, ad);
	}

	public void showVideoAd(String placement) {
		mAdManager.showVideoAd(placement);
	}

	public void showIncentivisedVideoAd(String placement) {
		mAdManager.showIncentivisedVideoAd(placement);
	}

	public int getPlayscapeInitStatus() {
		return PlayscapeSdk.getInitStatus();
	}

	// The Playscape console and push services are not part of this build.
	public void openGameMissions() {
	}

	public void openMoreGames() {
	}

	public boolean displayPlayscapeOverlay() {
		return false;
	}

	public String getUserSessionToken() {
		return null;
	}

	public void setNotification(String title, String message, String ticker, boolean sticky, long delay, String tag) {
	}

	public void cancelNotification(String tag) {
	}

	public void sendPushwooshCustomTags(String srt_tags) {
	}

	public void updateCloudVariables(StringIntMap cloudVariables) {
		for (Map.Entry<String, Integer> variable : cloudVariables.entrySet()) {
			try {
				PlayscapeSdk.getAccountService().setCloudVariable(variable.getKey(), variable.getValue());
			} catch (ApplicationNotFoundException e) {
			}
		}
	}

	public int playscapeUserXp() {
		return 0;
	}

	public int playscapeUserLevel() {
		return 0;
	}
}
