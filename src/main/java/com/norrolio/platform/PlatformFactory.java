/*
 * Android implementation of PlatformServices that hands out one object per service. Most services
 * are built with the factory, several are interfaces served by the shared LorlaTro_2.Instance, and
 * the resource manager, script ignition, location and utilities are built on first request and
 * then cached. setContext should be called before getScriptIgnition, getLocationServices and
 * getConnectivityServices, since each of them uses the stored context.
 */
package com.norrolio.platform;

import android.content.Context;

import com.norrolio.scripting.AndroidAnalyticsBindings;
import com.norrolio.scripting.AndroidGameEngineBindings;
import com.norrolio.scripting.AndroidGlobalBindings;
import com.norrolio.scripting.AndroidLua;
import com.norrolio.scripting.AndroidPlatformBindings;
import com.norrolio.scripting.AndroidScriptIgnition;

import platforms.Android.AndroidHashingUtils;
import platforms.Android.AndroidPlayscapeOverlayManager;
import platforms.Android.AndroidPromotionsManager;
import platforms.Android.AndroidResourceManager;
import platforms.Android.AndroidServiceManager;
import platforms.Android.LorlaTro_2;
import platforms.Android.apis.AndroidConnectivity;
import platforms.Android.apis.AndroidLocation;
import platforms.base.PlatformAnalytics;
import platforms.base.PlatformConnectivity;
import platforms.base.PlatformHashingUtils;
import platforms.base.PlatformUtils;
import platforms.base.PlayscapeOverlayManager;
import platforms.base.PromotionsManager;
import platforms.base.ResourceManager;
import platforms.base.ServiceManager;

public class PlatformFactory implements PlatformServices {

    private Context myContext;
    /**
     * Built here, but it gets its context only from setContext.
     */
    private AndroidStorage myStorage = new AndroidStorage();
    private AndroidServiceManager myServiceManager = new AndroidServiceManager();
    private AndroidScriptIgnition myAndroidScriptIgnition;

    private AndroidPromotionsManager myAndroidPromotionsManager = new AndroidPromotionsManager();
    private AndroidPlayscapeOverlayManager myAndroidPlayscapeOverlayManager = new AndroidPlayscapeOverlayManager();

    private AndroidVariables myAndroidVariables = new AndroidVariables();
    private AndroidGoogleAnalytics analytics = new AndroidGoogleAnalytics();
    private PlatformJSON myAndroidJson = new AndroidJSON();
    private PlatformDownloader myAndroidDownloader = new AndroidDownloader();
    private PlatformScheduler myAndroidScheduler = new AndroidScheduler();
    private PlatformCurrency myCurrency = new AndroidCurrency();
    private AndroidLog log = new AndroidLog();
    private AndroidResourceManager resourceManager;
    private AndroidLocation mLocation;
    private AndroidUtilities mUtils;
    private PlatformHashingUtils mHashingUtils = new AndroidHashingUtils();

    public PlatformFactory() {

    }

    /**
     * Only storage and analytics receive the context here; the other objects built at construction
     * do not, and later lazy getters read myContext.
     */
    public void setContext(Context context) {
        myStorage.setContext(context);
        analytics.setContext(context);
        this.myContext = context;
    }

    @Override
    public PlatformAds getAds() {
        // Most game-facing services come from the one shared LorlaTro_2.Instance, not separate
        // objects.
        return LorlaTro_2.Instance;
    }

    @Override
    public PlatformExternalSDKs getExternalSDKs() {
        return LorlaTro_2.Instance;
    }

    public PlatformGame getGame() {
        return LorlaTro_2.Instance;
    }

    public PlatformGameVersion getGameVersion() {
        return LorlaTro_2.Instance;
    }

    public PlatformPlayscape getPlayscape() {
        return LorlaTro_2.Instance;
    }

    public PlatformStorage getStorage() {
        return myStorage;
    }

    public PlatformAPIs getAPIs() {
        return LorlaTro_2.Instance;
    }

    public PlatformAnalytics getAnalytics() {
        return analytics;
    }

    public PlatformLog getLog() {
        return log;
    }

    public ResourceManager getResourceManager() {
        // Created on first call and reused; no context is passed in.
        if (resourceManager == null) {
            resourceManager = new AndroidResourceManager();
        }
        return resourceManager;
    }

    public PromotionsManager getPromotions() {
        return myAndroidPromotionsManager;
    }

    public PlayscapeOverlayManager getOverlayManager() {
        return myAndroidPlayscapeOverlayManager;
    }

    public ServiceManager getServiceManager() {
        return myServiceManager;
    }

    public AndroidScriptIgnition getScriptIgnition() {
        // Built once: a single AndroidLua instance is shared by the ignition object and all four
        // binding sets, so scripts and bindings run in the same state.
        if (myAndroidScriptIgnition == null) {
            AndroidLua lua = new AndroidLua();

            myAndroidScriptIgnition = new AndroidScriptIgnition(lua);

            AndroidGameEngineBindings gameEngineBindings = new AndroidGameEngineBindings(lua);
            myAndroidScriptIgnition.setGameEngingBindings(gameEngineBindings);
            AndroidGlobalBindings androidGlobalBindings = new AndroidGlobalBindings(lua);
            myAndroidScriptIgnition.setGlobalBindings(androidGlobalBindings);
            AndroidAnalyticsBindings androidAnalyticsBindings = new AndroidAnalyticsBindings(lua);
            myAndroidScriptIgnition.setAnalyticsBindings(androidAnalyticsBindings);
            // The context is captured at first call; if setContext has not run yet, these bindings
            // keep a null context even after the ignition is cached.
            AndroidPlatformBindings androidPlatformBindings = new AndroidPlatformBindings(lua, myContext);
            myAndroidScriptIgnition.setPlatformBindings(androidPlatformBindings);

        }
        return myAndroidScriptIgnition;
    }

    @Override
    public PlatformVariables getPlatformVariables() {
        return myAndroidVariables;
    }

    @Override
    public PlatformJSON getJson() {
        return myAndroidJson;
    }

    public PlatformHashingUtils getHashingUtils() {
        return mHashingUtils;
    }

    @Override
    public PlatformCurrency getCurrency() {
        return myCurrency;
    }

    @Override
    public PlatformDownloader getDownloader() {
        return myAndroidDownloader;
    }

    @Override
    public PlatformScheduler getScheduler() {
        return myAndroidScheduler;
    }

    @Override
    public PlatformLocation getLocationServices() {
        // Returns null until a context is set; once built, the same AndroidLocation is reused.
        if (mLocation == null && myContext != null) {
            mLocation = new AndroidLocation(myContext, LorlaTro_2.Instance);
        }
        return mLocation;
    }

    @Override
    public PlatformConnectivity getConnectivityServices() {
        // Unlike the other getters, this one throws on a missing context rather than returning
        // null.
        if (myContext == null) {
            throw new IllegalStateException("Application context cannot be null when initializing connectivity services!");
        }

        // No caching: each call returns a new AndroidConnectivity.
        return new AndroidConnectivity(myContext);
    }

    @Override
    public PlatformUtils getUtils() {
        // Created on first call and reused.
        if (mUtils == null) {
            mUtils = new AndroidUtilities();
        }
        return mUtils;
    }

}
