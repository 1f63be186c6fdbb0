/*
 * Shows a market-redirect or rate-us screen chosen by an int extra, then hands the inflated layout
 * to an injected view and wires that view into an injected controller. The controller gets its
 * view, and for the rating flow a rate level, before its own onCreate runs with the extras.
 * Lifecycle callbacks reach the controller after the superclass call.
 */
package norrolio.gameconsole.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;

import norrolio.common.utils.MoDi;
import norrolio.gameconsole.controllers.impl.RedirectToMarketViewControllerImpl;
import norrolio.gameconsole.views.IRedirectToMarketView;

import playscape.norrolio.gameconsole.com.R;

public class RedirectToMarketActivity extends BaseActivity {
	public enum DialogType {
		RedirectForDownload,
		RateUs,
	}

	private RedirectToMarketViewControllerImpl mController;
	private IRedirectToMarketView mView;
	private ViewGroup mRootLayout;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = MoDi.getInjector(this).getInstance(IRedirectToMarketView.class);
		mController = MoDi.getInjector(this).getInstance(RedirectToMarketViewControllerImpl.class);

		mRootLayout = (ViewGroup) findViewById(android.R.id.content);
		
		Bundle bundle = getIntent().getExtras();
		// The extra holds a DialogType ordinal, so the sender and this enum must keep the same
		// order; for example 1 selects RateUs.
		int dialogType = bundle.getInt("norrolio.gameconsole.activities.RedirectToMarketActivity.DIALOG_TYPE_KEY");
		if (dialogType == DialogType.RedirectForDownload.ordinal()) {
			setContentView(R.layout.redirect_to_market_dialog);
		} else if (dialogType == DialogType.RateUs.ordinal()) {
			setContentView(R.layout.rate_us_dialog);
			// Handling rate me flow
			mController.setRateLevel(bundle.getInt("norrolio.gameconsole.activities.RedirectToMarketActivity.RATE_ME_LEVEL_KEY"));
			// Special fonts
			mView.setSpecialTypeface(Typeface.createFromAsset(getAssets(), "fonts/Fawn.ttf"));
		}
		
		// Child 0 of the content frame is the root of the layout just set by setContentView.
		mView.setRootLayout(mRootLayout.getChildAt(0));
		mController.setView(mView);
		
		mController.onCreate(bundle);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		mController.onDestroy();
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		mController.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		mController.onResume();
		// The activity is passed to the controller on every resume, after the controller's
		// onResume has run.
		mController.setActivityControlProvider(this);
	}
}
