/*
 * Interface through which game code reaches each platform service, one getter per service. A
 * platform supplies all of them through a single implementation, such as PlatformFactory on
 * Android, so callers depend only on these types.
 */
package com.norrolio.platform;

import com.norrolio.scripting.ScriptIgnitionAbstract;

import platforms.base.PlatformAnalytics;
import platforms.base.PlatformConnectivity;
import platforms.base.PlatformHashingUtils;
import platforms.base.PlatformUtils;
import platforms.base.PlayscapeOverlayManager;
import platforms.base.PromotionsManager;
import platforms.base.ResourceManager;
import platforms.base.ServiceManager;

public interface PlatformServices {

	public ResourceManager getResourceManager();

	public PlatformAds getAds();

	public PlatformPlayscape getPlayscape();

	public PlatformGame getGame();

	public PlatformGameVersion getGameVersion();

	/**
	 * Typed to the abstract base; PlatformFactory narrows the return to AndroidScriptIgnition.
	 */
	public ScriptIgnitionAbstract getScriptIgnition();

	public PlatformStorage getStorage();

	public ServiceManager getServiceManager();

	public PlatformLog getLog();

	public PlatformAnalytics getAnalytics();

	public PromotionsManager getPromotions();

	
	public PlatformAPIs getAPIs();
	
	public PlayscapeOverlayManager getOverlayManager();
	
	PlatformExternalSDKs getExternalSDKs();

	public PlatformVariables getPlatformVariables();

	public PlatformJSON getJson();

	public PlatformCurrency getCurrency();

	public PlatformDownloader getDownloader();

	public PlatformScheduler getScheduler();

	/**
	 * PlatformFactory returns null here until a context has been set.
	 */
	public PlatformLocation getLocationServices();

	/**
	 * PlatformFactory throws here when no context is set and returns a new object on each call.
	 */
	public PlatformConnectivity getConnectivityServices();

	public PlatformUtils getUtils();

	public PlatformHashingUtils getHashingUtils();

}
