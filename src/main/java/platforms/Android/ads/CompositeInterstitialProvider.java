/*
 * Builds and owns one MoPub interstitial provider per non-empty unit id, keyed by id, each
 * reporting to a shared InterstitialReporter for analytics. Callers look providers up by id with
 * getProvider and release them all with dispose.
 */
package platforms.Android.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CompositeInterstitialProvider {

    /**
     * At most this many ids are accepted, so one or two providers can exist.
     */
    private static final int MAX_MOPUB_PROVIDERS = 2;
    protected static final String TAG = "Interstitial";
    private InterstitialReporter mInterstitialReporter;

    protected final Activity mContext;

    private Map<String, InterstitialProvider> mProviders;

    public CompositeInterstitialProvider(Activity context, String... providerIds) {

        // validate there is at least 1 provider id
        if (providerIds == null || providerIds.length == 0) {
            throw new IllegalArgumentException("providerIds must contain at least 1 provider id!");
        }
        if (providerIds.length > MAX_MOPUB_PROVIDERS) {
        	throw new IllegalArgumentException("Can support only " + MAX_MOPUB_PROVIDERS + " MoPub providers!");
        }

        mInterstitialReporter = new InterstitialReporter(context);
        mContext = context;

        mProviders = new HashMap<String, InterstitialProvider>();
        for (String id : providerIds) {
            // Empty ids are skipped, so for example ("abc", "") yields a single provider.
            if(!id.equals(""))
            {
	            InterstitialProvider provider = new MoPubInterstitialProvider(context, id);
	            provider.setListener(mInterstitialReporter);
	            // A repeated id disposes the earlier provider before the new one replaces it in
	            // the map.
	            if (mProviders.containsKey(id))
	            {
	            	remove(id);
	            }
	            mProviders.put(id, provider);
	            // wake a thread waiting on this object for a new provider
	            synchronized (this) {
	            	// Wakes one thread waiting on this object's monitor, once per added provider.
	            	notify();
				}
            }
        }

    }

    private void remove(String id) {
		InterstitialProvider provider = mProviders.remove(id);
		provider.dispose();		
	}

	public InterstitialProvider getProvider(String id)
    {
    	// Returns null for an id that was empty, never passed, or removed.
    	return mProviders.get(id);
    }

    /**
     * Disposes each provider but leaves the map populated, so getProvider still returns the
     * disposed instances.
     */
    public void dispose() {
        Iterator<String> iter = mProviders.keySet().iterator();
        while (iter.hasNext()) {
            String id = iter.next();
            InterstitialProvider provider = mProviders.get(id);
            provider.dispose();
        }
    }

}
