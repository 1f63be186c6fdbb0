/*
 * Click listener that calls the holder's expand on every click, whichever view was clicked.
 */
package ad.support.callbacks;

import android.view.View;

final class ExpandClickListener implements android.view.View.OnClickListener {

	final TimerHolder holder;

	ExpandClickListener(TimerHolder timerholder) {
		this.holder = timerholder;
	}

	@Override
	public final void onClick(View view) {
		holder.expand();
	}
}
