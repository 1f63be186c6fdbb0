/*
 * On a click, logs it, finishes the ad activity, passes zeros to overridePendingTransition so no
 * exit animation plays, then calls LVDOInterstitialAd.close.
 */
package ad.support.callbacks;

import android.view.View;

import com.elmelia.ads.lw.LVDOAdActivity;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOInterstitialAd;

public final class CloseButtonListener implements android.view.View.OnClickListener {

	final LVDOAdActivity activity;

	public CloseButtonListener(LVDOAdActivity lvdoadactivity) {
		this.activity = lvdoadactivity;
	}

	@Override
	public final void onClick(View view) {
		LVDOAdUtil.log(LVDOAdActivity.nx(), "click AdActivity close button");
		activity.finish();
		activity.overridePendingTransition(0, 0);
		LVDOInterstitialAd.close();
	}
}
