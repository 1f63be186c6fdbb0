/*
 * Completion callback that sets the owner's view to GONE on completion, unless it was built with
 * hidden set to true.
 */
package ad.support.callbacks;

import android.view.View;

final class HideOnCompleteCallback implements CompletionCallback {
	final TimerHolder owner;
	final boolean hidden;

	HideOnCompleteCallback(TimerHolder owner, boolean hidden) {
		this.owner = owner;
		this.hidden = hidden;
	}

	@Override
    public final void onComplete() {
		if(!this.hidden) {
			this.owner.view.setVisibility(View.GONE);
		}
	}
}
