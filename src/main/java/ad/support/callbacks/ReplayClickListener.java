/*
 * Click handler that calls TimerHolder.resetTimer on its owner each time the view it is attached
 * to is clicked.
 */
package ad.support.callbacks;

import android.view.View;

final class ReplayClickListener implements View.OnClickListener {
	final TimerHolder owner;
	
	ReplayClickListener(TimerHolder owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		TimerHolder.resetTimer(owner);
	}
}
