/*
 * Finds the device location from last known provider readings, caches it, and reports success or
 * failure to one listener on the main thread. Callers get the lazily created singleton with a
 * context, which is held only weakly, and usually call requestLocationWithTimeout. That call
 * starts a 2000 ms failure task on the main looper, then reads the most precise last known fix and
 * hands it to a GeocodeTask on a background executor. postResult cancels the pending timeout
 * before posting each result. The public static accessors give outside code access to private
 * fields and actions.
 */
package net.welsaro.system;

import ad.support.callbacks.GeoLocation;
import ad.support.callbacks.GeocodeTask;
import ad.support.callbacks.LocationFailedTask;
import ad.support.callbacks.LocationListener;
import ad.support.callbacks.LocationResultNotifier;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LocManager {

    private static LocManager instance;
    /**
     * A weak reference, so the manager does not keep a Context alive. isContextGone is true if the
     * reference was never set, was cleared by reset, or its context was collected.
     */
    private WeakReference<Context> contextRef;
    private LocationListener locationCallback;
    private LocManagerListener listener;
    private Runnable timeoutRunnable;
    private Handler handler;
    /**
     * Filled from preferences by loadLocationData or created by mergeLocationData. Whichever runs
     * first decides whether the stored preferences are ever read.
     */
    private GeoLocation locationData;

    /**
     * Maps full state, province and territory names to two-letter codes. It is filled once by the
     * static block below.
     */
    private static final Map<String, String> stateAbbreviations = new HashMap<>();

    public static void deliverResult(LocManager p_object) {
        p_object.notifyListener();
    }

    private boolean isContextGone() {
        return contextRef == null || contextRef.get() == null;
    }

    public static LocManagerListener getListener(LocManager p_object) {
        return p_object.listener;
    }

    /**
     * Does nothing when no listener is set. Otherwise it reports success with locationData.id when
     * the cached data has coordinates, and failure with 0 in every other case, including when
     * locationData is null.
     */
    private void notifyListener() {
        if (listener != null) {
            if (locationData != null && locationData.hasCoordinates()) {
                postResult(LocManagerListener.LocationRequestResult.LOCATION_SUCCESS,locationData.id);
            } else {
                postResult(LocManagerListener.LocationRequestResult.LOCATION_FAILED,0);
            }
        }
    }

    public static LocationListener getLocationCallback(LocManager p_object) {
        return p_object.locationCallback;
    }

    /**
     * Matching is exact and case-sensitive. For example, "Texas" gives "TX", but "texas" and
     * unknown names come back unchanged, and null gives null.
     */
    public static String toStateAbbreviation(String p_stateName) {
        return stateAbbreviations.containsKey(p_stateName) ? stateAbbreviations.get(p_stateName) : p_stateName;
    }

    static {
        stateAbbreviations.put("Alabama", "AL");
        stateAbbreviations.put("Alaska", "AK");
        stateAbbreviations.put("Alberta", "AB");
        stateAbbreviations.put("Arizona", "AZ");
        stateAbbreviations.put("Arkansas", "AR");
        stateAbbreviations.put("British Columbia", "BC");
        stateAbbreviations.put("California", "CA");
        stateAbbreviations.put("Colorado", "CO");
        stateAbbreviations.put("Connecticut", "CT");
        stateAbbreviations.put("Delaware", "DE");
        stateAbbreviations.put("District Of Columbia", "DC");
        stateAbbreviations.put("Florida", "FL");
        stateAbbreviations.put("Georgia", "GA");
        stateAbbreviations.put("Guam", "GU");
        stateAbbreviations.put("Hawaii", "HI");
        stateAbbreviations.put("Idaho", "ID");
        stateAbbreviations.put("Illinois", "IL");
        stateAbbreviations.put("Indiana", "IN");
        stateAbbreviations.put("Iowa", "IA");
        stateAbbreviations.put("Kansas", "KS");
        stateAbbreviations.put("Kentucky", "KY");
        stateAbbreviations.put("Louisiana", "LA");
        stateAbbreviations.put("Maine", "ME");
        stateAbbreviations.put("Manitoba", "MB");
        stateAbbreviations.put("Maryland", "MD");
        stateAbbreviations.put("Massachusetts", "MA");
        stateAbbreviations.put("Michigan", "MI");
        stateAbbreviations.put("Minnesota", "MN");
        stateAbbreviations.put("Mississippi", "MS");
        stateAbbreviations.put("Missouri", "MO");
        stateAbbreviations.put("Montana", "MT");
        stateAbbreviations.put("Nebraska", "NE");
        stateAbbreviations.put("Nevada", "NV");
        stateAbbreviations.put("New Brunswick", "NB");
        stateAbbreviations.put("New Hampshire", "NH");
        stateAbbreviations.put("New Jersey", "NJ");
        stateAbbreviations.put("New Mexico", "NM");
        stateAbbreviations.put("New York", "NY");
        stateAbbreviations.put("Newfoundland", "NF");
        stateAbbreviations.put("North Carolina", "NC");
        stateAbbreviations.put("North Dakota", "ND");
        stateAbbreviations.put("Northwest Territories", "NT");
        stateAbbreviations.put("Nova Scotia", "NS");
        stateAbbreviations.put("Nunavut", "NU");
        stateAbbreviations.put("Ohio", "OH");
        stateAbbreviations.put("Oklahoma", "OK");
        stateAbbreviations.put("Ontario", "ON");
        stateAbbreviations.put("Oregon", "OR");
        stateAbbreviations.put("Pennsylvania", "PA");
        stateAbbreviations.put("Prince Edward Island", "PE");
        stateAbbreviations.put("Puerto Rico", "PR");
        stateAbbreviations.put("Quebec", "QC");
        stateAbbreviations.put("Rhode Island", "RI");
        stateAbbreviations.put("Saskatchewan", "SK");
        stateAbbreviations.put("South Carolina", "SC");
        stateAbbreviations.put("South Dakota", "SD");
        stateAbbreviations.put("Tennessee", "TN");
        stateAbbreviations.put("Texas", "TX");
        stateAbbreviations.put("Utah", "UT");
        stateAbbreviations.put("Vermont", "VT");
        stateAbbreviations.put("Virgin Islands", "VI");
        stateAbbreviations.put("Virginia", "VA");
        stateAbbreviations.put("Washington", "WA");
        stateAbbreviations.put("West Virginia", "WV");
        stateAbbreviations.put("Wisconsin", "WI");
        stateAbbreviations.put("Wyoming", "WY");
        stateAbbreviations.put("Yukon Territory", "YT");
    }

    /**
     * A context is stored only when the current one is gone. If a live context is already held, a
     * later call with a different context keeps the first one until reset clears it.
     */
    public static LocManager getInstance(Context p_context) {
        if (instance == null) {
            instance = new LocManager();
        }

        if (instance.isContextGone()) {
            instance.contextRef = new WeakReference<>(p_context);
        }

        return instance;
    }

    /**
     * Only the context is dropped. The instance, cached location data, listener and handler stay,
     * and the next getInstance call adopts its own context.
     */
    public static void reset() {
        if (instance != null && instance.contextRef != null) {
            instance.contextRef.clear();
            instance.contextRef = null;
        }
    }

    private void postResult(LocManagerListener.LocationRequestResult p_result, int p_idLevel) {
        // Cancels the pending timeout so the failure task cannot also fire after this result has
        // been posted.
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }

        // This local Handler shadows the field, so the field still holds the timeout's handler.
        // Posting to the main looper means the notifier runs on the main thread even when the
        // result comes from a background thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new LocationResultNotifier(this,p_result,p_idLevel));
    }

    /**
     * Always reports an id level of 0, whatever the result value.
     */
    public static void dispatchResult(LocManager p_object, LocManagerListener.LocationRequestResult p_one) {
        p_object.postResult(p_one,0);
    }

    /**
     * Keeps whichever reading reports the smaller accuracy value. In the Android API a smaller value
     * means a narrower radius, so the most precise fix wins. Providers that throw, for example from
     * missing permission, are skipped.
     */
    private static Location findLastKnownLocation(Context p_context) {
        Location bestLocation = null;
        if (p_context != null) {
            LocationManager locationManager = (LocationManager) p_context.getSystemService(Context.LOCATION_SERVICE) ;
            if (locationManager != null) {
                // Every provider is queried, not only the enabled ones. A provider that throws,
                // for example without permission, leaves location null for that pass.
                List<String> providers = locationManager.getAllProviders();
                for (String provider : providers) {
                    Location location = null;
                    try {
                        location = locationManager.getLastKnownLocation(provider);
                    } catch (Exception pSE) {
                        pSE.getMessage();
                    }
                    // A null result from the first providers leaves bestLocation null, so the next
                    // non-null reading takes its place.
                    if (bestLocation == null) {
                        bestLocation = location;
                    } else {
                        Location anotherLocation = location;
                        // A strict less-than keeps the earlier reading on a tie. For example,
                        // accuracies 30 then 12 keep the 12 m fix, while 12 then 12 keep the first
                        // one.
                        if (anotherLocation != null && anotherLocation.getAccuracy() < bestLocation.getAccuracy()) {
                            bestLocation = anotherLocation;
                        }
                    }
                }
            }
        }
        return bestLocation;
    }

    public static LocManagerListener clearListener(LocManager p_object) {
        p_object.listener = null;
        // Always returns null.
        return null;
    }

    /**
     * Use to save the current stored geo location data to preferences.
     * @param p_context the context.
     */
    public final void saveLocation(Context p_context) {
        // Only data with coordinates is saved, so an IP-only merge never overwrites a stored fix.
        if (locationData != null && locationData.hasCoordinates()) {
            String locationString = locationData.toJson();
            if (locationString != null) {
                p_context.getSharedPreferences("LOC_PREFS", Context.MODE_PRIVATE)
                        .edit()
                        .putString("ldt", locationString)
                        .apply();
            }
        }
    }

    /**
     * Use to load stored geo location data from preferences.
     * @param  p_context  the context.
     * @return  A concrete instance of geo location data. Never returns null.
     */
    @NonNull
    public final GeoLocation loadLocationData(Context p_context) {
        // Preferences are read only while the cache is empty. After that, the same object is
        // returned, including changes that mergeLocationData has made to it.
        if (locationData == null) {
            String json = p_context.getSharedPreferences("LOC_PREFS", Context.MODE_PRIVATE)
                    .getString("ldt", null);
            if (json != null) {
                locationData = new GeoLocation(json);
            } else {
                locationData = new GeoLocation();
            }
        }
        return locationData;
    }

    public final void requestLocation(LocationListener p_callback) {
        // Stored even when the context is gone, so the callback field always reflects the last
        // call.
        locationCallback = p_callback;
        if (isContextGone()) {
            // With no context, the listener is told the result of the cached data at once.
            notifyListener();
        } else {
            Context context = contextRef.get();

            Location lastKnownLocation = findLastKnownLocation(context);
            if (lastKnownLocation != null) {
                if (locationCallback != null) {
                    // The callback gets the raw reading before geocoding starts.
                    locationCallback.onLocationUpdate(lastKnownLocation);
                }

                Double latitude = lastKnownLocation.getLatitude();
                Double longitude = lastKnownLocation.getLongitude();

                // Readings above 100 m get level 2, and all others get level 3. For example, 150
                // gives 2, 100 gives 3 and 35 gives 3.
                int idLevel = lastKnownLocation.getAccuracy() > 100.0F ? 2 : 3;

                // The new reading goes into a fresh GeoLocation handed to GeocodeTask. The cached
                // locationData is not changed here.
                GeoLocation stored = new GeoLocation();
                stored.latitude = latitude;
                stored.longitude = longitude;

                stored.id = idLevel;

                AsyncTask<Double, String, String> gc = new GeocodeTask(this,context,stored);
                // From API 11, execute runs tasks one at a time on a single serial executor. Using
                // the thread pool lets geocoding run beside other AsyncTasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    gc.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,latitude,longitude);
                } else {
                    gc.execute(latitude,longitude);
                }
            } else {
                notifyListener();
            }


        }
    }

    /**
     * Used to merge IP geo-location data with GPS geo-location data.
     * @param  p_apiGeo  the IP geo-location data.
     */
    public final void mergeLocationData(GeoLocation p_apiGeo) {
        // Null input is ignored.
        if (p_apiGeo != null) {
            if (locationData == null) {
                locationData = new GeoLocation();
            }

            // The place fields are replaced when the incoming id is at least the current one or
            // the cache has no coordinates, and only if the incoming data has coordinates. For
            // example, a cached id of 3 keeps its fix against an incoming id of 1, but an incoming
            // id of 3 replaces it.
            boolean newerAPIData = (p_apiGeo.id >= locationData.id);
            boolean current = locationData.hasCoordinates();
            boolean apiData = p_apiGeo.hasCoordinates();

            if (newerAPIData || !current) {
                if (apiData) {
                    locationData.latitude = p_apiGeo.latitude;
                    locationData.longitude = p_apiGeo.longitude;
                    locationData.country = p_apiGeo.country;
                    locationData.region = p_apiGeo.region;
                    locationData.city = p_apiGeo.city;
                    locationData.zip = p_apiGeo.zip;
                    locationData.id = p_apiGeo.id;
                }
            }

            String ip = p_apiGeo.ip;
            String isp = p_apiGeo.isp;
            // ip and isp are copied whenever they are non-null, even when the place fields were
            // kept.
            if (ip != null) {
                locationData.ip = ip;
            }
            if (isp != null) {
                locationData.isp = isp;
            }
        }
    }

    public final void requestLocationWithTimeout(LocManagerListener listener) {
        // Replaces any earlier listener, so only the latest caller is notified.
        this.listener = listener;
        if (isContextGone()) {
            // Without a context, failure is posted at once and no timeout is started.
            if (this.listener != null) {
                postResult(LocManagerListener.LocationRequestResult.LOCATION_FAILED,0);
            }
        } else {
            // The old runnable is removed before the handler reference is replaced. Otherwise it
            // could no longer be removed and would still post a failure.
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
            }

            handler = new Handler(Looper.getMainLooper());
            timeoutRunnable = new LocationFailedTask(this);
            // If no result has been posted after 2000 ms, LocationFailedTask runs. postResult
            // removes it when a result comes first.
            handler.postDelayed(timeoutRunnable,2000L);

            requestLocation(null); // only the last known reading is used for location data.
        }
    }

    /**
     * onLocationResult takes no arguments. The outcome is carried as one of the two
     * LocationRequestResult values.
     */
    public interface LocManagerListener {
        void onLocationResult();

        enum LocationRequestResult {
            LOCATION_SUCCESS,LOCATION_FAILED
        }
    }

}
