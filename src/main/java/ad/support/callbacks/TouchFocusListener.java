/*
 * Touch listener that gives a view focus on press or release when the view does not already have
 * it.
 */
package ad.support.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.elmelia.ads.lw.mraid.LVDOMraidView;

public final class TouchFocusListener implements View.OnTouchListener {

    final LVDOMraidView mraidView;

    public TouchFocusListener(LVDOMraidView view) {
        this.mraidView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {


        // Actions 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP. Returning false leaves the
        // event unconsumed, so the view still handles it.
        switch (event.getAction()) {
            case 0:
            case 1:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
            default:
                break;
        }
        return false;
    }
}
