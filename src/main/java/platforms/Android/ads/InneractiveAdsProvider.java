/*
 * Supplies a fixed-unit Inneractive banner to the shared AndroidViewAdsProvider machinery. The
 * constructor clamps the refresh interval, builds a LinearLayout wrapper holding a centred
 * InneractiveAd, and adds it to the container if the reference still yields one. The SDK listener
 * turns received, default, failed and clicked events into calls on the provider's listener. The
 * request, abort and destroy hooks do nothing and isReady always returns true, so loading is left
 * to the InneractiveAd created with its interval.
 */
package platforms.Android.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.inneractive.api.ads.InneractiveAd;
import com.inneractive.api.ads.InneractiveAdListener;

import java.util.Hashtable;

public class InneractiveAdsProvider extends AndroidViewAdsProvider<LinearLayout>
{
	private String mUnitId;
	private static int mRefreshInterval = 0;
	private MyInneractiveView mInneractiveView;

	public InneractiveAdsProvider(Activity activity, ViewGroup container, int refreshInterval)
	{
		super(activity, container, "Inneractive");
		// Clamp the refresh interval to [30, 300]
		if(refreshInterval <= 300)
		{
			if(refreshInterval < 30)
				refreshInterval = 30;
		}
		else
		{
			refreshInterval = 300;
		}

		mInneractiveView = new MyInneractiveView(activity, getListener(), "NorroLio_NinjaChicken_Android", refreshInterval);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.bottomMargin = 0;
		params.topMargin = 0;
		params.leftMargin = 0;
		params.rightMargin = 0;
		mInneractiveView.setLayoutParams(params);
		mInneractiveView.setPadding(0, 0, 0, 0);
		ViewGroup viewContainer = viewContainerRef.get();
		if(viewContainer != null)
		{
			viewContainer.addView(mInneractiveView);
		}
	}
	
    final class MyInneractiveView extends LinearLayout
    {
    	public MyInneractiveView(Context context, AdsProvider.Listener listener, String unitId, int refreshInterval)
    	{
    		super(context);
    		// Writes the outer provider's field, so getUnitId reports the id passed in here once
    		// this wrapper has been built.
    		mUnitId = unitId;
    		Hashtable<InneractiveAd.IaOptionalParams, String> optionalParams = new Hashtable<InneractiveAd.IaOptionalParams, String>();
    		optionalParams.put(InneractiveAd.IaOptionalParams.Key_Alignment, String.valueOf(InneractiveAd.IaAdAlignment.CENTER));
    		InneractiveAdListener iaAdListener = new InneractiveAdListener()
			{
				
				@Override
				public void onIaDismissScreen()
				{
				}
				
				// A default ad is reported as House, while onIaAdReceived below reports Paid.
				@Override
				public void onIaDefaultAdReceived()
				{
					// The listener is looked up at each event and may be null, in which case the
					// event is dropped.
					AdsProvider.Listener listener = getListener();
					if(listener != null)
						listener.onAdReceived(InneractiveAdsProvider.this, AdsProvider.AdType.House);
				}
				
				@Override
				public void onIaAdReceived()
				{
					AdsProvider.Listener listener = getListener();
					if(listener != null)
						listener.onAdReceived(InneractiveAdsProvider.this, AdsProvider.AdType.Paid);
				}
				
				@Override
				public void onIaAdResizeClosed()
				{
				}
				
				@Override
				public void onIaAdResize()
				{
				}
				
				@Override
				public void onIaAdFailed()
				{
					AdsProvider.Listener listener = getListener();
					if(listener != null)
						listener.onAdReceiveFailed(InneractiveAdsProvider.this);
				}
				
				@Override
				public void onIaAdExpandClosed()
				{
				}
				
				@Override
				public void onIaAdExpand()
				{
				}
				
				@Override
				public void onIaAdClicked()
				{
					AdsProvider.Listener listener = getListener();
					if(listener != null)
						listener.onAdClicked(InneractiveAdsProvider.this);
				}
			};
			InneractiveAd ad = new InneractiveAd(context, unitId, InneractiveAd.IaAdType.Banner, refreshInterval, optionalParams, iaAdListener);
			addView(ad);
    	}
    	
        /**
         * Leaving out the super call keeps LinearLayout's default handling of window visibility
         * changes from running.
         */
        @Override
		protected void onWindowVisibilityChanged(int visibility)
        {
        }
    }
	
	@Override
	protected void abortAdRequest()
	{
	}

	@Override
	protected MyInneractiveView getAdView()
	{
		return mInneractiveView;
	}

	@Override
	protected void destroyAdView(LinearLayout adView)
	{
	}

	@Override
	protected boolean isReady()
	{
		return true;
	}

	@Override
	protected void sendAdRequest()
	{
	}

	@Override
	protected String getUnitId()
	{
		return mUnitId;
	}
}
