package norrolio.gameconsole.views.impl;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import norrolio.gameconsole.views.IRedirectToMarketView;

import playscape.norrolio.gameconsole.com.R;

public class RedirectToMarketView implements IRedirectToMarketView {

	private TextView mMessage;
	private TextView mMarketButton;
	private TextView mCloseButton;
	private Typeface mTypeface;

	@Override
	public void setRootLayout(View root) {
		mMessage = (TextView) root.findViewById(R.id.message);
		mMarketButton = (TextView) root.findViewById(R.id.market_button);
		mCloseButton = (TextView) root.findViewById(R.id.close_button);
		applyTypeface();
	}

	@Override
	public void setSpecialTypeface(Typeface typeface) {
		mTypeface = typeface;
		applyTypeface();
	}

	@Override
	public void setMessage(CharSequence message) {
		mMessage.setText(message);
	}

	@Override
	public void setOnMarketClickListener(View.OnClickListener listener) {
		mMarketButton.setOnClickListener(listener);
	}

	@Override
	public void setOnCloseClickListener(View.OnClickListener listener) {
		mCloseButton.setOnClickListener(listener);
	}

	private void applyTypeface() {
		if (mTypeface != null && mMessage != null) {
			mMessage.setTypeface(mTypeface);
			mMarketButton.setTypeface(mTypeface);
			mCloseButton.setTypeface(mTypeface);
		}
	}
}
