/*
 * Stores consent settings and reports device and app details to a server through one lazily
 * created shared instance. The two consent setters each write one key into the private
 * PERMANENT_CONFIG_PREFS preferences file. debugAccountInfo collects the device identifier,
 * URL-encoded device fields, the cached country from LocManager and app details into a parameter
 * map. It turns that map into a request body, posts it without blocking, and hands the response to
 * a ResponseCallback built with the caller's marker.
 */
package net.welsaro.system;

import ad.support.callbacks.ErrorCodes;
import ad.support.callbacks.ExtrasCleaner;
import ad.support.callbacks.GeoLocation;
import ad.support.callbacks.HttpClientHolder;
import ad.support.callbacks.Marker;
import ad.support.callbacks.ResponseCallback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@SuppressWarnings("unused")
public class AccountController {

    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    private static AccountController instance;


    public static AccountController getInstance() {
        if (instance == null) {
            instance = new AccountController();
        }
        return instance;
    }

    /**
     * GDPR - Stores whether consent is required for the user.
     */
    public void gdprMandatory(boolean p_gdpr, @NonNull Context p_context) {
        SharedPreferences preferences = p_context.getSharedPreferences("PERMANENT_CONFIG_PREFS", Context.MODE_PRIVATE);
        // The value is stored under the key gcr. apply updates the in-memory preferences at once
        // and writes to disk in the background, so the method returns without waiting for the
        // disk.
        preferences.edit().putBoolean("gcr", p_gdpr).apply();
    }

    /**
     * GDPR - Stores the raw GDPR consent string. null is stored as an empty string.
     */
    public void setGdprConsent(@Nullable String p_gdpr, @NonNull Context p_context) {
        SharedPreferences preferences = p_context.getSharedPreferences("PERMANENT_CONFIG_PREFS",Context.MODE_PRIVATE);
        // The value is stored under the key gcs. Passing null and passing an empty string leave
        // the same stored value, so a reader cannot tell them apart.
        preferences.edit().putString("gcs",p_gdpr != null ? p_gdpr : "" ).apply();
    }

    /**
     * Sends device and app details together with the given message to the server.
     */
    public void debugAccountInfo(@NonNull Context p_context, @Nullable String p_message, @Nullable Marker p_marker) {

        //report some client app data
        OkHttpClient client = HttpClientHolder.getClient();
        //set up the REST call parameters with the client app metadata

        Map<String,String> params = new HashMap<>();
        params.put("uuid", ExtrasCleaner.getUuid(p_context));
        try {
            // If encoding throws, the put is never reached, so make is left out of the request
            // rather than sent raw. The same holds for model and osversion below.
            params.put("make", URLEncoder.encode(Build.MANUFACTURER,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            int code = ErrorCodes.statusCode200;
            e.getMessage();
            ErrorCodes.handle();
        }
        try {
            params.put("model", URLEncoder.encode(Build.MODEL,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            int code = ErrorCodes.statusCode200;
            e.getMessage();
            ErrorCodes.handle();
        }
        // loadLocationData always returns an object, but its country field can still be null. In
        // that case the country key is left out of the map instead of being sent empty.
        GeoLocation geoLocation = LocManager.getInstance(p_context).loadLocationData(p_context);
        String country = geoLocation.country;
        if (country != null) {
            params.put("country",country );
        }


        // The package name comes from the application context, so an Activity or Service passed in
        // gives the same value.
        params.put("bundleid",p_context.getApplicationContext().getPackageName());
        params.put("appversion",ExtrasCleaner.getAppVersion(p_context));
        params.put("libversion","0.9.9");
        try {
            params.put("osversion",URLEncoder.encode(Build.VERSION.RELEASE + "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            int code = ErrorCodes.statusCode200;
            e.getMessage();
            ErrorCodes.handle();
        }
        // A null message becomes a fixed placeholder, so the message field is always present.
        params.put("message",p_message != null ? p_message : "No message.");

        RequestBody body =  ExtrasCleaner.buildBody(params);

        Request.Builder builder = new Request.Builder()
                .url("https://api.sdkservice.example/u/data")
                .post(body);
        Request request = builder.build();

        // enqueue the request call on the okhttp client to get a response from server
        Call call = client.newCall(request);
        // enqueue returns at once and OkHttp runs the call on its own threads. This method never
        // waits for the response or sees it; the callback gets it.
        call.enqueue(new ResponseCallback(p_marker));

    }


}
