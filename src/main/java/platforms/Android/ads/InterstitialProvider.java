/*
 * Base for full-screen ad providers: subclasses load an ad and report load results and clicks to
 * one Listener. show calls back into the subclass only once an ad is loaded.
 */
package platforms.Android.ads;

import android.app.Activity;

public abstract class InterstitialProvider {

	public enum AdType {
		Unknown,
		House,
		Paid
	}

	public interface Listener {
		void onInterstitialReceived(InterstitialProvider provider, AdType adType);
		void onInterstitialReceiveFailed(InterstitialProvider provider);
		void onInterstitialClicked(InterstitialProvider provider);
	}

	protected final Activity mContext;

	protected static final String TAG = "Interstitial";

	private Listener mListener;
	private String mProviderName;

	public InterstitialProvider(Activity context, String providerName) {
		mContext = context;
		mProviderName = providerName;
	}

	protected abstract void specificShow();
	public abstract boolean isLoaded();
	protected abstract void load();
	public abstract void dispose();
	protected abstract String getUnitId();

	/**
	 * Does nothing until an ad is loaded; after showing, load starts fetching the next ad so one
	 * may be ready for the following call.
	 */
	public void show() {
		if (isLoaded()) {
			specificShow();
			load();
		}
	}

	public synchronized void setListener(Listener listener) {
		mListener = listener;
	}

	protected final synchronized Listener getListener() {
		return mListener;
	}

	public String getProviderName() {
		return mProviderName;
	}

}
