package norrolio.gameconsole.controllers.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import norrolio.gameconsole.views.IRedirectToMarketView;

import playscape.norrolio.gameconsole.com.R;

/**
 * Sends the player to the market page of a package, the one named by the PACKAGE_NAME_KEY extra
 * or else this game, and closes the dialog either way.
 */
public class RedirectToMarketViewControllerImpl {

	public static final String PACKAGE_NAME_KEY = "norrolio.gameconsole.activities.RedirectToMarketActivity.PACKAGE_NAME_KEY";

	private final Context mContext;
	private IRedirectToMarketView mView;
	private Activity mActivity;
	private int mRateLevel;
	private String mPackageName;

	public RedirectToMarketViewControllerImpl(Context context) {
		mContext = context;
	}

	public void setView(IRedirectToMarketView view) {
		mView = view;
	}

	/**
	 * The level the player reached when asked to rate the game; 0 for none.
	 */
	public void setRateLevel(int rateLevel) {
		mRateLevel = rateLevel;
	}

	public void setActivityControlProvider(Activity activity) {
		mActivity = activity;
	}

	public void onCreate(Bundle extras) {
		mPackageName = extras.getString(PACKAGE_NAME_KEY, mContext.getPackageName());
		if (mRateLevel > 0) {
			mView.setMessage(mContext.getString(R.string.rate_us_level_message, mRateLevel));
		}
		mView.setOnMarketClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openMarket();
				close();
			}
		});
		mView.setOnCloseClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
		mView = null;
		mActivity = null;
	}

	private void openMarket() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mPackageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No market app on this device: there is nowhere to send the player.
		}
	}

	private void close() {
		if (mActivity != null) {
			mActivity.finish();
		}
	}
}
