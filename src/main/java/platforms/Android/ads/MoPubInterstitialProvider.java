/*
 * Interstitial provider backed by a MoPubInterstitial that starts loading on construction and
 * loads again after each dismissal. When a load fails, one background thread waits a growing delay
 * and then posts another load to the UI thread. The delay resets to the minimum once an ad loads.
 * mReloadLock serializes show, load, dispose and the retry check, and after dispose each of them
 * does nothing.
 */
package platforms.Android.ads;

import android.app.Activity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class MoPubInterstitialProvider extends InterstitialProvider {

    /**
     * The retry delay starts at 5 s and grows 5 s per attempt up to 60 s: failures wait 5, 10, 15
     * s and so on, and from the twelfth on they wait 60 s.
     */
    private static final long RELOAD_ATTEMPT_DELAY_MS_MIN = 5 * 1000;
    private static final long RELOAD_ATTEMPT_DELAY_MS_MAX = 60 * 1000;
    private static final long RELOAD_ATTEMPT_DELAY_MS_INCREMENT = 5 * 1000;
    private final Object mReloadLock = new Object();
    /**
     * A single thread, so pending retry waits run one after another rather than in parallel.
     */
    private final Executor mReloadExecutor = Executors.newSingleThreadExecutor();

    private long mReloadAttemptDelay = RELOAD_ATTEMPT_DELAY_MS_MIN;
    private final MoPubInterstitial mInterstitial;
    private boolean mDisposed = false ;
    private String mUnitId;

    public MoPubInterstitialProvider(Activity context, String mopubId) {
        super(context, "MoPub");
        mInterstitial = new MoPubInterstitial(context, mopubId);
        mInterstitial.setInterstitialAdListener(new MoPubListener());
        mUnitId = mopubId;
        load();
    }

    @Override
    public boolean isLoaded() {
        // A disposed provider always reports not loaded, so show does nothing.
        return mDisposed ? false : mInterstitial.isReady();
    }

    @Override
    protected void specificShow() {
        if (!mDisposed) {
            synchronized (mReloadLock) {
                mInterstitial.show();
            }
        }
    }

    @Override
    protected void load() {
        if (!mDisposed) {
            synchronized (mReloadLock) {
                mInterstitial.load();
            }
        }
    }

    @Override
    public void dispose() {
        if (!mDisposed) {
            synchronized (mReloadLock) {
                // Set under the lock, so a retry that checks mDisposed inside the lock after this
                // point skips its load.
                mDisposed = true;
                mInterstitial.destroy();
            }
        }
    }

    @Override
    protected String getUnitId() {
        return mUnitId;
    }

    private class MoPubListener implements MoPubInterstitial.InterstitialAdListener {

        @Override
        public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
            // Failures after dispose are neither reported nor retried.
            if (mDisposed) {
                return;
            }
            InterstitialProvider.Listener listener = getListener();
            if (listener != null) {
                listener.onInterstitialReceiveFailed(MoPubInterstitialProvider.this);
            }
            mReloadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The delay is read when the wait starts; an interrupted sleep just
                        // proceeds to the retry early.
                        Thread.sleep(mReloadAttemptDelay);
                    } catch (InterruptedException e) {
                    }
                    synchronized (mReloadLock) {
                        // Skips the retry if an ad loaded meanwhile or the provider was disposed
                        // during the wait.
                        if (!isLoaded() && !mDisposed) {
                            // The load itself is posted to the activity's UI thread and runs
                            // outside the lock.
                            mContext.runOnUiThread(new Runnable() {
                               @Override
                               public void run() {
                                   mInterstitial.load();

                                   // set next total delay and avoid going above max
                                   mReloadAttemptDelay += RELOAD_ATTEMPT_DELAY_MS_INCREMENT;
                                   if (mReloadAttemptDelay > RELOAD_ATTEMPT_DELAY_MS_MAX) {
                                       mReloadAttemptDelay = RELOAD_ATTEMPT_DELAY_MS_MAX;
                                   }
                               }
                            });
                        }
                    }
                }
            });
        }

        @Override
        public void onInterstitialLoaded(MoPubInterstitial interstitial) {
            // A successful load resets the backoff, so the next failure waits 5 s again.
            mReloadAttemptDelay = RELOAD_ATTEMPT_DELAY_MS_MIN;
            InterstitialProvider.Listener listener = getListener();
            if (listener != null) {
                listener.onInterstitialReceived(MoPubInterstitialProvider.this, AdType.Unknown);
            }
        }

        @Override
        public void onInterstitialShown(MoPubInterstitial interstitial) {

        }

        @Override
        public void onInterstitialDismissed(MoPubInterstitial interstitial) {
            // Fetches the next ad once the current one is closed.
            load();
        }

    }

}
