/*
 * Base for banner ad providers that attach a view to a container inside an activity and report
 * results to one Listener. Construction must happen on the main thread. Subclasses issue requests
 * through sendAdRequest. scheduleRefresh arms a single one-shot timer that calls sendAdRequest
 * when it expires, and abortScheduledRefresh cancels it. Both timer methods go through
 * inMainLooper, so refreshTimer is only read and written on the main thread. The activity and
 * container are held weakly, and work posted after the activity is gone is dropped.
 */
package platforms.Android.ads;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class AdsProvider {

    public enum AdType {
        Unknown,
        House,
        Paid
    }

    /**
     * Callbacks a provider reports to; subclasses fetch the listener with getListener and skip the
     * call when it is null.
     */
    public interface Listener {
        void onAdReceived(AdsProvider provider, AdType adType);
        void onAdReceiveFailed(AdsProvider provider);
        void onAdShown(AdsProvider provider);
        void onAdClicked(AdsProvider provider);
    }

    private Listener mListener;
    private String mProviderName;
    /**
     * Weak references keep the provider from holding the container or activity alive; every use
     * must check get() for null.
     */
    protected final WeakReference<ViewGroup> viewContainerRef;
    protected final WeakReference<Activity> activityRef;
    protected static final int RETRY_WAIT_SECS = 10;
    protected static final int REFRESH_INTERVAL_SECS = 15;
    /**
     * The pending refresh timer, or null when none is armed; while it is non-null, further
     * scheduleRefresh calls do nothing.
     */
    protected CountDownTimer refreshTimer = null;

    public AdsProvider(final Activity activity, final ViewGroup viewGroup, String providerName) {
        viewContainerRef = new WeakReference<ViewGroup>(viewGroup);
        activityRef = new WeakReference<Activity>(activity);

        mProviderName = providerName;

        // Compares thread ids against the main looper's thread; the fields above are already
        // assigned when this throws.
        if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()) {
           throw new RuntimeException("AdsProvider must be initialized from main looper!");
        }
    }

    protected abstract void sendAdRequest();
    protected abstract void abortAdRequest();
    public abstract void destroy();
    protected abstract String getUnitId();
    public abstract void show();
    public abstract void hide();

    public String getProviderName() {
        return mProviderName;
    }

    public synchronized void setListener(Listener listener) {
        mListener = listener;
    }

    public final synchronized Listener getListener() {
        return mListener;
    }

    protected final void scheduleRefresh(int seconds) {
        // Seconds become milliseconds, e.g. 15 becomes 15000, and the same value is the tick
        // interval, so the timer acts as a single delay.
        final int time = seconds * 1000;
        inMainLooper(new Runnable() {
            @Override
            public void run() {
                if (refreshTimer == null) {
                    refreshTimer = new CountDownTimer(time, time) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // we do nothing on tick event
                        }
                        @Override
                        public void onFinish() {
                            // Cleared before requesting so that sendAdRequest, or any later call,
                            // can arm a new refresh.
                            refreshTimer = null;
                            sendAdRequest();
                        }
                    }.start();
                }
            }
        });
    }

    protected final void abortScheduledRefresh() {
        inMainLooper(new Runnable() {
            @Override
            public void run() {
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
            }
        });
    }

    /**
     * Runs r at once when already on the main thread; otherwise it posts r to the activity's UI
     * thread, and if the activity has been collected r is silently skipped.
     */
    protected final void inMainLooper(final Runnable r) {
        if (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId()) {
            r.run();
        } else {
            if (activityRef.get() != null) {
                activityRef.get().runOnUiThread(r);
            }
        }
    }
}
