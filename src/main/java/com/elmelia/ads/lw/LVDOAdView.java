package com.elmelia.ads.lw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Android Ad SDK view to display ads. This view offers support for both MRAID and Simple ad
 * This view can be used in two ways:
 * 1. By adding LVDOAdView as XML layout element
 * 2. Programmatically by creating instance of LVDOAdView
 */
@SuppressLint("NewApi")
public class LVDOAdView extends RelativeLayout implements LVDOAd {

	private static String LOG_TAG = LVDOAdView.class.getSimpleName();

	private static DismissListener dismissListener;
	private LVDOAdConfig mAdConfig;
	private Timer timer;
	private int adRefershTime;
	private Activity mActivity;
	private String mAdUnitId;
	private WebView mAdWebView;
	private WebView mOldAdWebView;
	private LVDOAdSize mAdSize;
	private LVDOAdListener mAdlistener;
	private LVDOAdClickListener mAdClickListener;
	private Set<String> testDevices;
	private boolean mIsReady = false;
	private boolean mIsRefresh = false;
	private LVDOConstants.LVDOInvocationType invocationType = LVDOConstants.LVDOInvocationType.LVDOInvocationDirect;
	private LVDOAdFetcherTask mAdFetcher;
	private boolean mIsRefreshing = false;
	private boolean isPresentScreenCall = false;

	private View viewIsGreaterThan50;
	private ViewTreeObserver mScrollObserver;
	private ViewTreeObserver.OnScrollChangedListener mScrollListener;

	private boolean isAdsGreaterThan50;
	private boolean isAdsLessThan50;
	private boolean isAdsElseFirstTime;
	private boolean isAdsIfFirstTime;

	private volatile boolean isReady;
	private boolean isSivTrackerFired;
	private boolean isSdkBoolforVisibilityFired; 

	private long requestStartTime = 0;
	private long requestCompleteTime;

	private String targetParams;

	/**
	 * @param activity
	 *            Pass the Activity object
	 * @param adSize
	 *            Pass the Ad Size param by using LVDOAdSize class
	 * @param adUnitId
	 *            Pass the ad unit ID
	 */
	public LVDOAdView(Activity activity, LVDOAdSize adSize, String adUnitId) {
		// The view is built on the application context, but mActivity is still needed for WebView
		// creation, runOnUiThread and the fetch tasks.
		super(activity.getApplicationContext());

		setViewLayoutParams();
		mActivity = activity;
		mAdUnitId = adUnitId;
		mAdSize = adSize;
		// activity is dereferenced at the super call above, so a null activity fails before this
		// check is reached.
		if (mActivity == null) {
			throw new IllegalArgumentException("Please check your context.");
		}
		// dismissListener is static, so the most recently built ad view receives every leaveApp,
		// close, present and click call.
		dismissListener = new DismissListener();

		LVDOAdUtil.initializeSDK(mAdUnitId, activity);

		addOnAttachStateChangeListener(new OnAttachStateChangeListener() {

			@Override
			public void onViewDetachedFromWindow(View arg0) {
				removeScrollListener();
			}

			@Override
			public void onViewAttachedToWindow(View arg0) {
				setViewListener(arg0);
				// Only this constructor records the attached view, so the focus-based resume in
				// onWindowFocusChanged only runs for views built in code.
				viewIsGreaterThan50 = arg0;
			}
		});
	}

	/**
	 * This constructor supports only developers who are using this view as XML
	 * layout element
	 * 
	 * @param context
	 * @param attrs
	 */
	public LVDOAdView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setViewLayoutParams();
		if (context == null) {
			throw new IllegalArgumentException("Please check your context.");
		}
		dismissListener = new DismissListener();
		// The XML constructor requires an Activity context; any other context fails with a
		// ClassCastException.
		mActivity = (Activity) context;
		mAdUnitId = getString("adUnitId", attrs);
		if (mAdUnitId == null || mAdUnitId.equals("")) {
			throw new RuntimeException(
					"Required XML attribute \"adUnitId\" missing");
		}
		String adSizeValue = getString("adSize", attrs);
		LVDOAdUtil.log(LOG_TAG, "adSizeValue in AttributeSet: " + adSizeValue);
		mAdSize = getAdSize(adSizeValue);
		if (mAdSize == null) {
			throw new RuntimeException("Attribute \"adSize\" invalid: "
					+ adSizeValue);
		}
		addOnAttachStateChangeListener(new OnAttachStateChangeListener() {

			@Override
			public void onViewDetachedFromWindow(View arg0) {
				removeScrollListener();
			}

			@Override
			public void onViewAttachedToWindow(View arg0) {
				setViewListener(arg0);
			}
		});

		boolean loadAdOnCreate = getBool("loadAdOnCreate", attrs);

		LVDOAdUtil.log(LOG_TAG, "loadAdOnCreate in AttributeSet: "
				+ loadAdOnCreate);
		testDevices = getDeviceSet("testDevices", attrs);
		// The XML token TEST_EMULATOR is stored as "emulator" in the test device set.
		if (testDevices.contains("TEST_EMULATOR")) {
			testDevices.remove("TEST_EMULATOR");
			testDevices.add("emulator");
		}
		LVDOAdUtil.log(LOG_TAG, "mAdUnitId in AttributeSet: " + mAdUnitId);

		LVDOAdUtil.initializeSDK(mAdUnitId, context);
		if (loadAdOnCreate) {
			LVDOAdRequest adrequest = new LVDOAdRequest();
			if (testDevices != null) {
				adrequest.setTestDevices(testDevices);
			}
			loadAd(adrequest);
		}
	}

	/**
	 * to get String value from xml attribute
	 * 
	 * @param s
	 * @param attrs
	 * @return
	 */
	private String getString(String s, AttributeSet attrs) {
		return attrs.getAttributeValue(
				"http://schemas.android.com/apk/lib/com.elmelia.ads.lw", s);
	}

	/**
	 * to get boolean value from xml attribute
	 * 
	 * @param s
	 * @param attrs
	 * @return
	 */
	private boolean getBool(String s, AttributeSet attrs) {
		return attrs
				.getAttributeBooleanValue(
						"http://schemas.android.com/apk/lib/com.elmelia.ads.lw",
						s, false);
	}

	/**
	 * Takes String as input and return LVDOAdSize object
	 * 
	 * @param value
	 * @return LVDOAdSize
	 */
	private LVDOAdSize getAdSize(String value) {
		// Unknown or missing names return null, which the XML constructor rejects with an
		// exception.
		return "BANNER".equals(value) ? LVDOAdSize.BANNER : "SMART_BANNER"
				.equals(value) ? LVDOAdSize.SMART_BANNER
				: "IAB_MRECT".equals(value) ? LVDOAdSize.IAB_MRECT : "IAB_BANNER"
						.equals(value) ? LVDOAdSize.IAB_BANNER : "IAB_LEADERBOARD"
										.equals(value) ? LVDOAdSize.IAB_LEADERBOARD
										: "EXPANDABLE_BANNER_MAXVDO".equals(value) ? LVDOAdSize.EXPANDABLE_BANNER_MAX_VDO
												: "EXPANDABLE_BANNER".equals(value) ? LVDOAdSize.EXPANDABLE_BANNER
														: null;
	}

	/**
	 * Reads the comma separated xml attribute and converts it to a
	 * HashSet. The returned set is used as test devices
	 * 
	 * @param s
	 * @param attributeset
	 * @return
	 */
	private Set<String> getDeviceSet(String s, AttributeSet attributeset) {
		String devices = getString(s, attributeset);
		LVDOAdUtil
				.log(LOG_TAG, "testDevices in AttributeSet: " + devices);

		Set<String> set = new HashSet<String>();
		if (devices != null) {
			for (String d : devices.split(",")) {
				d = d.trim();
				// Empty entries from doubled or trailing commas are skipped.
				if (d.length() == 0)
					continue;
				set.add(d);
			}
		}
		return set;
	}

	/**
	 * Create Mraid or Simple WebView based on boolean value set in ad config
	 * 
	 * @param context
	 * @param adSize
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void createWebView(Context context, LVDOAdSize adSize) {
		mIsRefreshing = true;

		if (mAdConfig.isMraid()) {
			// IAB_MRECT gets an interstitial-style MRAID view with expansion disabled; other sizes
			// get the default MRAID view, which reports readiness.
			if (mAdSize != LVDOAdSize.IAB_MRECT) {
				mAdWebView = new LVDOMraidView(context, true);
				((LVDOMraidView) mAdWebView).setOnReadyListener(new LVDOMraidView.OnReadyListener() {
					@Override
					public void onReady(LVDOMraidView view) {
						Log.d("INVIEW_DEBUG", "URL + TEST");
						isReady = true;
						if ((mAdWebView != null) && (!isSivTrackerFired)) {
							// Until the visible tracker has fired, a ready ad is told it is not
							// yet visible.
							mAdWebView.loadUrl("javascript:window.setSdkBoolforVisibility(false)");  
						}
					}
				});

			}

			else {
				mAdWebView = new LVDOMraidView(context, LVDOMraidView.ExpansionStyle.DISABLED,
						LVDOMraidView.NativeCloseButtonStyle.AD_CONTROLLED, LVDOMraidView.PlacementType.INTERSTITIAL, true);
			}

			// The id and tag are copied from this view onto the inner web view.
			mAdWebView.setId(getId());
			mAdWebView.setTag(getTag());
			setLayoutParams(false);
			WebSettings settings = mAdWebView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			this.addView(mAdWebView);

			((LVDOMraidView) mAdWebView).setOnCloseListener(new LVDOMraidView.OnCloseListener() {
				@Override
				public void onClose(LVDOMraidView view, LVDOMraidView.ViewState newViewState) {
					// Closing an IAB_MRECT ad hides it; other sizes go back to the size computed
					// from the ad size and density.
					if (mAdSize == LVDOAdSize.IAB_MRECT) {
						mAdWebView.setVisibility(View.GONE);
					}

					else {
						setLayoutParams(true);
						mAdWebView.invalidate();
						mAdWebView.requestLayout();
						LVDOAdUtil.log(LOG_TAG, "Mraid onclose called: newViewState=>" + newViewState);
					}

				}
			});
		} else {
			mAdWebView = new LVDOAdWebView(context, adSize, true);
			LVDOAdUtil
					.log(LOG_TAG, "mAdWebView: " + mAdWebView);
			setLayoutParams(false);
			this.addView(mAdWebView);
		}
		mAdWebView.setVisibility(View.GONE);
		mAdWebView.setWebChromeClient(new WebChromeClient() {
			/**
			 * It is to make visible the content after it is loaded
			 */
			public void onProgressChanged(WebView view, int progress) {
				// The ad is revealed only on the first 100 percent progress after createWebView
				// set mIsRefreshing; later progress events are ignored. The previously shown web
				// view is removed and destroyed only after the new one has loaded, so the slot is
				// never left empty during a refresh.
				if (progress == 100 & mIsRefreshing) {
					LVDOAdUtil.log(LOG_TAG, "banner loaded");
					mIsRefreshing = false;
					mAdWebView.setVisibility(View.VISIBLE);
					if (mOldAdWebView != null) {
						removeView(mOldAdWebView);
						mOldAdWebView.destroy();
					}
					mOldAdWebView = mAdWebView;
				}
			}
		});
	}

	/**
	 * @return true if ad is ready
	 */
	public boolean isReady() {
		return mIsReady;
	}

	/**
	 * Fetch ad details in this asynctask call This function is called with
	 * Ad Request, pass null, if not setting values in ad request
	 * 
	 * @param adrequest
	 */
	public void loadAd(LVDOAdRequest adrequest) {
		// The WebView is created on the calling thread to read the user agent, so loadAd has to be
		// called from the UI thread.
		final String ua = (new WebView(mActivity)).getSettings()
				.getUserAgentString();

		if (adrequest != null) {
			adrequest.setUserAgent(ua);
		}

		final LVDOAppResolverTask adInitTask = new LVDOAppResolverTask(
				mActivity, this, mAdlistener);

		Thread t = new Thread(new Runnable() {
			public void run() {
				requestStartTime = System.currentTimeMillis();
				String vdoAdURL = LVDOAppResolverData
						.getConfiguration("adURL");
				if (testDevices != null && adrequest != null) {
					for (String s : testDevices) {
						adrequest.addTestDevice(s);
					}
				}
				targetParams = LVDOAdUtil.getFinalStringTargetParams(adrequest, mActivity);

				// With no ad URL cached yet, the app resolver runs first and the fetch waits for
				// its completion callback; otherwise the fetch starts at once.
				if (vdoAdURL == null) {
					adInitTask.execute(mAdUnitId);
					adInitTask
							.setInitCompleteListener(new LVDOAppResolverTask.AdInitCompleteListener() {
								@Override
								public void onInitComplete() {
									startTimerTask(adrequest);
								}
							});
				}

				else {
					LVDOAdUtil.log(LOG_TAG,
							"AdInitTask already called");
					startTimerTask(adrequest);
				}
			}
		});
		t.start();
	}

	/**
	 * Sets webview layout params in pixels based on the ad size and screen
	 * density.
	 */

	private void setLayoutParams(boolean useParentDimensions) {
		try {

			DisplayMetrics metrics = this.getContext().getResources()
					.getDisplayMetrics();
			float density = metrics.density;
			final float deviceWidth = metrics.widthPixels;
			LVDOAdUtil.log(LOG_TAG, "deviceWidth: " + deviceWidth);
			// Margin is half the unused screen width, e.g. a 720 px screen, 320 dp width and
			// density 2 gives (720 - 640) / 2 = 40 px.
			float margin = (deviceWidth - (mAdSize.getWidth() * density)) / 2;
			ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams) mAdWebView
					.getLayoutParams();

			int height = (int) (mAdSize.getHeight() * density);

			// When the web view already has params, its current height is kept instead of the one
			// computed from the ad size and density.
			if (lp != null && !useParentDimensions) {
				height = (int) mAdWebView.getLayoutParams().height;
				lp.height = height;

				ViewParent adWebViewParent = mAdWebView.getParent();
				if (adWebViewParent instanceof FrameLayout) {
					FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
							(int) (mAdSize.getWidth() * density), height);

					// This is to centre align the ad webview
					if (margin > 0) {
						frameLayoutParams.setMargins((int) margin, 0, 0, 0);
					}
					mAdWebView.setLayoutParams(frameLayoutParams);
				} else {
					RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
							(int) (mAdSize.getWidth() * density), height);
					relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
							RelativeLayout.TRUE);
					mAdWebView.setLayoutParams(lp);
				}

			}

			else // No need to worry about measurements
			{
				RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
						(int) (mAdSize.getWidth() * density), height);
				relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT,
						RelativeLayout.TRUE);
				mAdWebView.setLayoutParams(relativeParams);
			}

			// Handle case if this view is added to a relative layout
			if (this.getParent() instanceof RelativeLayout) {
				RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, height);
				this.setLayoutParams(relativeParams);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void setViewLayoutParams(){
		// Set parent layout params
		ViewGroup.LayoutParams lps = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(lps);
		this.setBackgroundColor(0xFF000000);
	}

	/**
	 * Starts timer to call fetchAd() method at regular intervals if
	 * refreshRate from the app resolver data allows it, otherwise fetches once.
	 * This method builds the ad fetch URL and calls it
	 */
	private void startTimerTask(LVDOAdRequest adrequest) {
		try {

			final String adFetchUrl = LVDOUrlBuilder.getAdFetchURL(
					mAdUnitId, mActivity, mAdSize, targetParams, adrequest);
			try {
				adRefershTime = LVDOAppResolverData
						.getConfigurationInteger("refreshRate");
			} catch (Exception e) {
				LVDOAdUtil.log(LOG_TAG,
						"error fetching adRefershTime from AppResolver Data");
			}

			// refresh shud be disabled for other ad sizes
			if (adRefershTime >= 30
					&& mAdSize == LVDOAdSize.BANNER) {
				mIsRefresh = true;
			}

			// refresh should be disabled if sdk invoked from third party
			// mediation
			// layer
			if (invocationType == LVDOConstants.LVDOInvocationType.LVDOInvocationDFPMediation) {
				Log.i(LOG_TAG,
						"LVDOInvocationDFPMediation");
				mIsRefresh = false;
			}

			if (mIsRefresh) {
				// The timer is created only once, so a second loadAd call never adds another
				// refresh schedule; the first tick runs at once (delay 0) and the period is
				// adRefershTime seconds, e.g. 30 gives 30000 ms.
				if (timer == null) {
					timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							// Timer tasks run on a background thread, so the fetch is handed to
							// the UI thread.
							mActivity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									LVDOAdUtil.log(LOG_TAG,
											"Refresh ad called");
									fetchAd(adFetchUrl);
								}
							});
						}
					}, 0, adRefershTime * 1000);
				}
			}

			else {
				fetchAd(adFetchUrl);
			}
		} catch (Exception e) {
			LVDOAdUtil.log(LOG_TAG,
					"Error in startTimerTask");
			e.printStackTrace();
		}
	}

	/**
	 * Fetch ad details in this asynctask call
	 * 
	 * @param adFetchUrl
	 */
	private void fetchAd(String adFetchUrl) {
		// mIsRefreshing is cleared only when the web view reaches full progress, so timer ticks
		// that come while a fetch or load is in progress are dropped rather than stacked.
		if (!mIsRefreshing) {
			mIsRefreshing = true;

			mAdFetcher = new LVDOAdFetcherTask(mActivity, this, mAdlistener,
					mAdSize);
			mAdFetcher.execute(adFetchUrl);
		}

	}

	/**
	 * @param adConfig
	 */
	protected void doAfterFetchAd(final LVDOAdConfig adConfig) {
		LVDOAdUtil.log(LOG_TAG, "doAfterFetchAd called in AdView, adConfig is: " + adConfig);
		// mIsReady is set before the web view is built and loaded, so isReady() does not mean the
		// ad has rendered.
		mIsReady = true;

		mAdConfig = adConfig;
		createWebView(mActivity, mAdSize);

		if (mAdConfig.isMraid()) {
			LVDOAdUtil.log(LOG_TAG, "Loading ad in mraid webView");
			((LVDOMraidView)mAdWebView).loadHtmlData(mAdConfig.getAdHtml());
		} else {
			LVDOAdUtil.log(LOG_TAG, "Loading ad in simple webView");
			mAdWebView.loadDataWithBaseURL(null, mAdConfig.getAdHtml(),
					"text/html", "UTF-8", null);
		}
		requestCompleteTime = System.currentTimeMillis();
		long delta = requestCompleteTime - requestStartTime;
		long deltaInSec = (delta / 1000);
		Log.i(LOG_TAG, "Total execution time to load ad is: " + deltaInSec + " sec" + " (" + delta + " ms )");
		// Timing fields are reset so that a later refresh measures from its own start.
		requestCompleteTime = 0;
		requestStartTime = 0;

	}

	/**
	 * @param adlistener
	 */
	public void setAdListener(LVDOAdListener adlistener) {
		mAdlistener = adlistener;
	}

	/**
	 * @param adClickListener
	 */
	public void setAdClickListener(LVDOAdClickListener adClickListener) {
		mAdClickListener = adClickListener;

	}

	/**
	 * Stops any refresh requests that are in progress
	 */
	public void stopLoading() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Detached from window
	 */
	@Override
	protected void onDetachedFromWindow() {
		LVDOAdUtil.log(LOG_TAG, "AdView detached from window");
		// Detaching destroys the web view and stops the refresh timer and any running fetch.
		if (mAdWebView != null) {
			mAdWebView.destroy();
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mAdFetcher != null) {
			mAdFetcher.cancel(true);
		}
		mIsRefreshing = false;

		super.onDetachedFromWindow();
	}

	/**
	 * User left application
	 */
	public static void leaveApp() {
		if (dismissListener != null) {
			dismissListener.leaveApp();
		}
	}

	/**
	 * User close the ad
	 */
	public static void close() {
		if (dismissListener != null) {
			dismissListener.dismiss();
		}
	}

	/**
	 * User present an ad
	 */
	public static void present() {
		if (dismissListener != null) {
			dismissListener.presentScreen();
		}
	}

	/**
	 * User click on ad
	 */
	public static void click() {
		if (dismissListener != null) {
			dismissListener.onClick();
		}
	}

	/**
	 * Handle orientation changes
	 */
	protected void onConfigurationChanged(Configuration newConfig) {
		// Recomputes the centring for the new screen width before the base class handles the
		// change.
		setLayoutParams(false);
		super.onConfigurationChanged(newConfig);
	}

	public class DismissListener {

		// Called when user leaves the application
		public void leaveApp() {
			if (mAdlistener != null) {
				mAdlistener.onLeaveApplication(LVDOAdView.this);
			}
		}

		// Called when ad is dismissed
		public void dismiss() {
			if (mAdlistener != null) {
				mAdlistener.onDismissScreen(LVDOAdView.this);
			}
		}

		// called when ad is presented
		public void presentScreen() {
			if (mAdlistener != null) {
				isPresentScreenCall = true;
				mAdlistener.onPresentScreen(LVDOAdView.this);
			}
		}

		// Called when ad is clicked
		public void onClick() {
			if (mAdClickListener != null) {
				mAdClickListener.onClick(LVDOAdView.this);
			}
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Focus coming back after the ad presented a screen means that screen was dismissed.
		if (hasWindowFocus && isPresentScreenCall) {
			dismiss();
		}
		if (hasWindowFocus && viewIsGreaterThan50 != null) {
			View parentAdViewInsideScrollable = getViewParent(viewIsGreaterThan50);
			if (mAdWebView != null) {
				if (viewIsGreaterThan50.isShown()
						&& getViewDisplayPercentage(viewIsGreaterThan50,
								parentAdViewInsideScrollable) > 50) {
					mAdWebView.loadUrl("javascript:window.iVDOAdObject.resumeCallback()");
				}

			}
		} else if (!hasWindowFocus) {
			if (mAdWebView != null) {
				mAdWebView.loadUrl("javascript:window.iVDOAdObject.pauseCallback()");
			}

		}

		super.onWindowFocusChanged(hasWindowFocus);
	}

	private synchronized void dismiss() {
		isPresentScreenCall = false;
		LVDOAdUtil.dismissListener();
	}

	protected LVDOConstants.LVDOInvocationType getSDKInvocationType() {
		return invocationType;
	}

	/**
	 * 1. setSDKInvocationType is a public method and can be called by any SDK
	 * user 2. Depending on below LVDOInvocationType sdk disables the refresh
	 * behaviour LVDOConstants.LVDOInvocationType LVDOInvocationDirect =
	 * Default, directly this sdk was used by publisher. Refresh behaviour
	 * enabled LVDOInvocationDFPmediation = If this sdk was used by third party
	 * mediation sdk Refresh behaviour disabled
	 * 
	 * 3. Default = LVDOInvocationDirect
	 * 
	 * @param invocationType
	 */
	public void setSDKInvocationType(LVDOConstants.LVDOInvocationType invocationType) {
		this.invocationType = invocationType;
	}

	/**
	 * Walks up the view hierarchy and returns the first ScrollView or
	 * ListView ancestor, or null if there is none
	 */
	public View getViewParent(View view) {
		ViewParent parentView = view.getParent();

		// The walk stops at the first ScrollView or ListView, or returns null when there is none.
		while (parentView!=null && (!(parentView instanceof ScrollView)) &&!(parentView instanceof ListView)) {

			parentView = parentView.getParent();
			Log.e("AdViewDebug", "inside getViewParent:" +parentView );
		    	
		}
		if (parentView != null) {
			Log.e("AdViewDebug", "inside Scroll/List:" +parentView);
		}
		return (View) parentView;
	}
	
	

	public void setViewListener(final View view) {
		if (view != null) {
			removeScrollListener();

			final View parentViewInsideScrollable = getViewParent(view);
			// Scroll tracking is set up only inside a ScrollView or ListView; each attach
			// replaces the previous listener and detach removes it.
			if (parentViewInsideScrollable instanceof ScrollView || parentViewInsideScrollable instanceof ListView) {
				Log.e("inside scroll change listener", "parent:" +parentViewInsideScrollable );
				final ViewTreeObserver vto = parentViewInsideScrollable.getViewTreeObserver();

				mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
					@Override
					public void onScrollChanged() {
						try {
							if (mAdWebView != null) {
								if (view.isShown()
										&& getViewDisplayPercentage(view, parentViewInsideScrollable) > 50) {

									// The in-view tracker fires only on a transition to more than
									// half visible after a prior scroll event, and
									// isAdsGreaterThan50 keeps it from firing again until the
									// pause branch clears it.
									if (mAdSize == LVDOAdSize.INVIEW_LEADERBOARD && !isAdsGreaterThan50 && isAdsIfFirstTime) {
										mAdWebView.loadUrl("javascript:window.iVDOAdObject.runUpaTrkForInview()");
										isAdsLessThan50 = true;
										isAdsGreaterThan50 = true;
									}
									isAdsIfFirstTime = true;
									mAdWebView.loadUrl("javascript:window.iVDOAdObject.resumeCallback()");
									// isSivTrackerFired is never reset, so this tracker fires at
									// most once per view instance.
									if (mAdSize == LVDOAdSize.INVIEW_LEADERBOARD && !isSivTrackerFired) { 
										mAdWebView.loadUrl("javascript:window.setSdkBoolforVisibility(true)");
										mAdWebView.loadUrl("javascript:window.fireSivTrackerForSDK()");
										isSivTrackerFired = true;

									} 
									mAdWebView.setOnTouchListener(new View.OnTouchListener() {
										@Override
										public boolean onTouch(View v, MotionEvent event) {
											return false;
										}
									});
								} else {
									
									// Wait until the mraid view is ready before firing the pause trackers
									Thread t = (new Thread(new Runnable() {  
										@Override
										public void run() {
											if (mAdWebView != null) {
												// Busy-waits on a background thread until the MRAID
												// onReady callback sets isReady; for a non-MRAID ad
												// or an MRAID ad of size IAB_MRECT nothing sets it,
												// so those ads do not wait.
												while(!isReady && mAdWebView instanceof LVDOMraidView
														&& mAdSize != LVDOAdSize.IAB_MRECT) {
													try {
														Thread.sleep(200);
													} catch (InterruptedException e) {}
												}
												// loadUrl must run on the UI thread, so the pause
												// trackers are posted back to the web view instead
												// of being called from this worker thread.
												mAdWebView.post(new Runnable() {
													public void run() {
														// The pause tracker fires only after a visible phase
														// set isAdsLessThan50 and after at least one earlier
														// hidden event, so the pause and resume trackers
														// alternate.
														if (mAdSize == LVDOAdSize.INVIEW_LEADERBOARD
																&& isAdsLessThan50
																&& isAdsElseFirstTime) {
															mAdWebView.loadUrl("javascript:window.iVDOAdObject.runPaTrkForInview()");
															mAdWebView.loadUrl("javascript:window.iVDOAdObject.pauseCallback()");
															isAdsLessThan50 = false;
															isAdsGreaterThan50 = false;
														}
														isAdsElseFirstTime = true;
														// The visibility flag is sent as false at most once,
														// and not at all once the visible tracker has
														// already fired.
														if (mAdSize == LVDOAdSize.INVIEW_LEADERBOARD
																&& !isSdkBoolforVisibilityFired && !isSivTrackerFired) {
															mAdWebView.loadUrl("javascript:window.setSdkBoolforVisibility(false)");
															isSdkBoolforVisibilityFired = true;

														}
													}
												});
											}
										}
									}));
									
									t.start();
									// Block touches while the ad is mostly hidden
									mAdWebView.setOnTouchListener(new View.OnTouchListener() {
										@Override
										public boolean onTouch(View v, MotionEvent event) {
											return true;
										}
									});
								}
							}
						} catch (Exception e) {
							Log.e("TAG", e.toString());
							e.printStackTrace();
						}
					}
				};
				vto.addOnScrollChangedListener(mScrollListener);
				mScrollObserver = vto;
			}
		}

	}

	private void removeScrollListener() {
		if (mScrollObserver != null && mScrollListener != null && mScrollObserver.isAlive()) {
			mScrollObserver.removeOnScrollChangedListener(mScrollListener);
		}
		mScrollObserver = null;
		mScrollListener = null;
	}

	public void pauseMediaPlayer() {
		if (mAdWebView != null) {
			mAdWebView.loadUrl("javascript:window.iVDOAdObject.pauseCallback()");
		}
	}

	public int getViewDisplayPercentage(View containerAd,
			View parentViewInsideScrollable) {
		Rect viewRect = new Rect();
		if (parentViewInsideScrollable != null) {
			parentViewInsideScrollable.getHitRect(viewRect);
		}
		int percentage = 0;
		// getLocalVisibleRect overwrites viewRect with the visible part of containerAd in its own
		// coordinates, so the hit rect read above is discarded; the ratio is visible area over
		// full area, e.g. 320x50 with 320x30 showing gives 60.
		if (containerAd.getLocalVisibleRect(viewRect)) {
			double visibleViewHeightAbsolute = containerAd.getHeight();
			double visibleViewWidthAbsolute = containerAd.getWidth();
			double maxViewHeightAbsolute = viewRect.height();
			double maxViewWidthAbsolute = viewRect.width();
			double maxVisibleViewArea = visibleViewHeightAbsolute
					* visibleViewWidthAbsolute;
			double actualViewArea = maxViewHeightAbsolute
					* maxViewWidthAbsolute;
			// A view with zero width or height divides by zero here; the double result is NaN or
			// infinity and the int cast turns it into 0 or Integer.MAX_VALUE.
			double finalPercentage = (actualViewArea / maxVisibleViewArea) * 100;
			percentage = (int) finalPercentage;
		}
		return percentage;
	}
}
