/*
 * Touch listener that returns true for every event, which marks each touch as handled so the
 * view's own touch handling never receives it.
 */
package ad.support.callbacks;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements android.view.View.OnTouchListener {

	final RefreshScheduler scheduler;

	ConsumeTouchListener(RefreshScheduler refreshscheduler) {
		this.scheduler = refreshscheduler;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
