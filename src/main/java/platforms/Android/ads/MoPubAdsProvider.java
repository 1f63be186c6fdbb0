/*
 * Banner provider that creates a MoPub view, adds it to the container and forwards the view's
 * load, failure and click events to the Listener. When an ad loads, the view is resized to a 320
 * by 50 banner scaled by screen density. If the view is not visible at that point, autorefresh is
 * switched off, and sendAdRequest switches it back on. The overridden hooks supply the view, its
 * destruction and its readiness to the base class.
 */
package platforms.Android.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubView;

import norrolio.common.utils.AndroidUtils;

public class MoPubAdsProvider extends AndroidViewAdsProvider<MoPubView> {

    /**
     * Unit id set on the view and returned by getUnitId for reporting.
     */
    private static final String PUB_ID = "YOUR_MOPUB_AD_UNIT_ID";
    private static final int AD_WIDTH = 320;
    private static final int AD_HEIGHT = 50;
    /**
     * Screen density used to turn AD_WIDTH and AD_HEIGHT from dp into pixels.
     */
    private final float density;
    private MyMoPubView mMoPubView;

    private static final class MyMoPubView extends MoPubView {

        public MyMoPubView(Context context) {
            super(context);
            AndroidUtils.fixWebViewTransparency(mAdView);
        }

        /**
         * An empty override, so the base view's own reaction to window visibility changes doesn't
         * run; autorefresh is instead toggled by the load listener and sendAdRequest.
         */
        @Override
        protected void onWindowVisibilityChanged(int visibility) {
            // window visibility changes are intentionally ignored
        }

    }

    public MoPubAdsProvider(Activity activity, ViewGroup viewContainer) {
        super(activity, viewContainer, "MoPub");

        density = activity.getResources().getDisplayMetrics().density;
        mMoPubView = new MyMoPubView(activity);
        mMoPubView.setAdUnitId(PUB_ID);
        // Loading starts before the view is placed in the container.
        mMoPubView.loadAd();

        // Starts wrapped with no margins or padding until the first loaded ad fixes the size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.bottomMargin = 0;
        params.topMargin = 0;
        params.leftMargin = 0;
        params.rightMargin = 0;
        mMoPubView.setLayoutParams(params);
        mMoPubView.setPadding(0, 0, 0, 0);

        ViewGroup v = viewContainerRef.get();
        // If the container has been collected, the view is created but never attached.
        if (v != null) {
            v.addView(mMoPubView);
        }

	    mMoPubView.setOnAdLoadedListener(new MoPubView.OnAdLoadedListener() {
		    @Override
		    public void OnAdLoaded(MoPubView view) {
                // resize to the standard banner size
                inMainLooper(new Runnable() {
                    @Override
                    public void run() {
                        // At a density of 2.0 this gives 640 by 100 pixels.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (AD_WIDTH * density),
                                (int) (AD_HEIGHT * density));
                        mMoPubView.setLayoutParams(params);
                        // A hidden banner stops refreshing itself until sendAdRequest turns
                        // autorefresh back on.
                        if (mMoPubView.getVisibility() != View.VISIBLE) {
                            mMoPubView.setAutorefreshEnabled(false);
                        }
                    }
                });
                // The listener is told right away on the callback's thread, possibly before the
                // posted resize has run.
                Listener listener = getListener();
                if (listener != null) {
                    listener.onAdReceived(MoPubAdsProvider.this, AdType.Unknown);
                }
            }

        });

        mMoPubView.setOnAdFailedListener(new MoPubView.OnAdFailedListener() {
            @Override
            public void OnAdFailed(MoPubView view) {
                Listener listener = getListener();
                if (listener != null) {
                    listener.onAdReceiveFailed(MoPubAdsProvider.this);
                }
            }
        });

        mMoPubView.setOnAdClickedListener(new MoPubView.OnAdClickedListener() {
            @Override
            public void OnAdClicked(MoPubView view) {
                Listener listener = getListener();
                if (listener != null) {
                    listener.onAdClicked(MoPubAdsProvider.this);
                }
            }
        });
    }

    @Override
    protected void destroyAdView(MoPubView adView) {
        adView.destroy();
    }

    @Override
    protected MoPubView getAdView() {
        return mMoPubView;
    }

    /**
     * Always true, so the view is never treated as pending.
     */
    @Override
    protected boolean isReady() {
        // MoPub ads are always ready...
        return true;
    }

    // called from ANY thread
    @Override
    protected void sendAdRequest() {
        inMainLooper(new Runnable() {
            @Override
            public void run() {
                // Enabling autorefresh is the whole request; nothing else is sent here.
                if (!mMoPubView.getAutorefreshEnabled()) {
                    mMoPubView.setAutorefreshEnabled(true);
                }
            }
        });
    }

    @Override
    protected void abortAdRequest() {
        // we really have nothing to do for MoPub
    }

    @Override
    protected String getUnitId() {
        return PUB_ID;
    }
}
