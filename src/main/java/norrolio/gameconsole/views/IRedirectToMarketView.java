package norrolio.gameconsole.views;

import android.graphics.Typeface;
import android.view.View;

/**
 * A dialog with a message, a button that leads to the market and a button that closes it.
 */
public interface IRedirectToMarketView {

	/**
	 * The inflated dialog, whose views this view then drives.
	 */
	void setRootLayout(View root);

	/**
	 * Used for all of the dialog's text, also when set before the root layout.
	 */
	void setSpecialTypeface(Typeface typeface);

	void setMessage(CharSequence message);

	void setOnMarketClickListener(View.OnClickListener listener);

	void setOnCloseClickListener(View.OnClickListener listener);
}
