/*
 * Click listener that hands every click on its view to the owning TimerHolder's handleClick
 * method.
 */
package ad.support.callbacks;

import android.view.View;

final class ClickListener implements View.OnClickListener {
    final TimerHolder owner;

    ClickListener(TimerHolder holder) {
        owner = holder;
    }

    @Override
    public void onClick(View view) {
        owner.handleClick();
    }
}
