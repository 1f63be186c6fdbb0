/*
 * Click listener that forwards every click on its view to the holder's onButtonClick, whichever
 * view was clicked.
 */
package ad.support.callbacks;

import android.view.View;

public final class ButtonClickListener implements android.view.View.OnClickListener {

	final TimerHolder holder;

	public ButtonClickListener(TimerHolder timerholder) {
		this.holder = timerholder;
	}

	@Override
	public final void onClick(View view) {
		holder.onButtonClick();
	}
}
