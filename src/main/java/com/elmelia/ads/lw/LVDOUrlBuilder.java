/*
 * Builds the request URLs for the resolver, ad-fetch and tracker endpoints by filling bracketed
 * [vdo_*] placeholders in a template. Each public entry point first collects values into a map
 * from escaped placeholder pattern to value, then passes the template and map to replaceVars,
 * which does the text substitution. The resolver and tracker URLs are then signed by signUrl,
 * which hashes the query text and writes the hex MD5 into the [vdo_sign] placeholder. The ad-fetch
 * and tracker templates come from LVDOAppResolverData's configuration, so those calls depend on
 * that configuration holding the needed keys.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

final class LVDOUrlBuilder {

	private static String LOG_TAG = LVDOAdActivity.class.getSimpleName();
	// Request types
	final static String TYPE = "app";
	final static String AD_FORMAT_INTERSTITIAL = "preappvideo";
	final static String AD_FORMAT_BANNER = "banner";
	final static String LINEARITY = "2";
	// Version numbers
	final static String API_VERSION = "lw1.5";
	final static String PLAYLIST_VER = API_VERSION;
	final static String CALLER = "vdosdk";
	static final String DIF = "dpid";

	/**
	 * Appended to the configured ad URL; createRTBReplaceMap fills most of these placeholders, and
	 * createAdIdMap fills dnt.
	 */
	static final String URL_EXTRA_REQUEST_PARAM = "&requester=[vdo_requester]&dif=[vdo_dif]&ua=[vdo_ua]&cb=[vdo_cb]&type=[vdo_type]&appDomain=[vdo_appDomain]&appBundle=[vdo_appBundle]&appName=[vdo_appName]&appStoreUrl=[vdo_appStoreUrl]&category=[vdo_Category]&dnt=[vdo_dnt]&pos=[vdo_pos]&linearity=[vdo_linearity]&publisherdomain=[vdo_publisherdomain]&devicemodel=[vdo_devicemodel]&deviceos=[vdo_deviceos]&deviceosv=[vdo_deviceosv]";
	// Replace string keys
	static final String REPLACE_STR_KEY_CID = "\\[vdo_ci\\]";
	/**
	 * Brackets are escaped because every key is passed to replaceAll or replaceFirst as a regex;
	 * an unescaped [vdo_chi] would be read as a character class matching one letter.
	 */
	static final String REPLACE_STR_KEY_CHID = "\\[vdo_chi\\]";
    static final String REPLACE_STR_KEY_VER = "\\[vdo_ver\\]";
	static final String REPLACE_STR_KEY_DEVID = "\\[vdo_di\\]";
	static final String REPLACE_STR_KEY_DEVTYPE = "\\[vdo_dt\\]";
	static final String REPLACE_STR_KEY_DIUS = "\\[vdo_dius\\]";
	static final String REPLACE_STR_KEY_DIUM = "\\[vdo_dium\\]";
	static final String REPLACE_STR_KEY_DIMS = "\\[vdo_dims\\]";
	static final String REPLACE_STR_KEY_DIMM = "\\[vdo_dimm\\]";
	static final String REPLACE_STR_KEY_DIIS = "\\[vdo_diis\\]";
	static final String REPLACE_STR_KEY_DIIM = "\\[vdo_diim\\]";
	static final String REPLACE_STR_KEY_NT = "\\[vdo_nt\\]";
	static final String REPLACE_STR_KEY_OS = "\\[vdo_os\\]";
	static final String REPLACE_STR_KEY_ST = "\\[vdo_st\\]";
	static final String REPLACE_STR_KEY_DUR = "\\[vdo_du\\]";
	static final String REPLACE_STR_KEY_AD_FORMAT = "\\[vdo_adFormat\\]";
	static final String REPLACE_STR_KEY_AD_TYPE = "\\[vdo_adtype\\]";
	static final String REPLACE_STR_KEY_AD_SIZE = "\\[vdo_adSize\\]";
	static final String REPLACE_STR_KEY_EXPANDABLE = "\\[vdo_expandable\\]";
	static final String REPLACE_STR_KEY_CALLER = "\\[vdo_caller\\]";
	static final String REPLACE_STR_KEY_AK = "\\[vdo_ak\\]";
	static final String REPLACE_STR_KEY_ADID = "\\[vdo_ai\\]";
	static final String REPLACE_STR_KEY_DEVICE_OS = "\\[vdo_deviceos\\]";
	static final String REPLACE_STR_KEY_PUBLISHER_DOMAIN = "\\[vdo_publisherdomain\\]";
	static final String REPLACE_STR_KEY_DEVICE_MODEL = "\\[vdo_devicemodel\\]";
	static final String REPLACE_STR_KEY_APP_STORE_URL = "\\[vdo_appStoreUrl\\]";
	static final String REPLACE_STR_KEY_APP_NAME = "\\[vdo_appName\\]";
	static final String REPLACE_STR_KEY_APP_BUNDLE = "\\[vdo_appBundle\\]";
	static final String REPLACE_STR_KEY_APP_DOMAIN = "\\[vdo_appDomain\\]";
	static final String REPLACE_STR_KEY_CATEGORY = "\\[vdo_Category\\]";
	static final String REPLACE_STR_KEY_SHOW_CLOSE = "\\[vdo_showClose\\]";
	static final String REPLACE_STR_KEY_DEVICE_OS_VERSION = "\\[vdo_deviceosv\\]";
	static final String REPLACE_STR_KEY_LINEARITY = "\\[vdo_linearity\\]";
	static final String REPLACE_STR_KEY_FULLSCREEN = "\\[vdo_fullscreen\\]";
	static final String REPLACE_STR_KEY_VERSION = "\\[vdo_version\\]";
	static final String REPLACE_STR_KEY_CONTAINER = "\\[vdo_container\\]";
	static final String REPLACE_STR_KEY_SLEEP_AFTER = "\\[vdo_sleepAfter\\]";
	static final String REPLACE_STR_KEY_TARGET_PARAMS = "\\[vdo_target_params\\]";
	static final String REPLACE_STR_KEY_UA = "\\[vdo_ua\\]";
	static final String REPLACE_STR_KEY_DNT = "\\[vdo_dnt\\]";
	static final String REPLACE_STR_KEY_POS = "\\[vdo_pos\\]";
	static final String REPLACE_STR_KEY_SIGN = "\\[vdo_sign\\]";
	static final String REPLACE_STR_KEY_REQUESTER = "\\[vdo_requester\\]";
	static final String REPLACE_STR_KEY_DIF = "\\[vdo_dif\\]";
	static final String REPLACE_STR_KEY_CB = "\\[vdo_cb\\]";
	static final String REPLACE_STR_KEY_TYPE = "\\[vdo_type\\]";
	static final String REPLACE_STR_KEY_TS = "\\[vdo_ts\\]";
	static final String REPLACE_STR_KEY_MEAS = "\\[vdo_measure\\]";
	static final String REPLACE_STR_KEY_ADTYPE = "\\[vdo_at\\]";

	static final String AD_CONTAINER = "androidWebNot";

	/**
	 * Fills the resolver template from LVDOConstants with version, device, network, timing and API
	 * key values, then signs it.
	 */
	static String getAppResolverUrl(String apiKey, Context context) {
		Map<String, String> replaceMap = createInitReplaceMap(apiKey, context);
		String playlistUrlStr = replaceVars(
				LVDOConstants.URL_APP_RESOLVER, replaceMap);
		return signUrl(playlistUrlStr);
	}

	/**
	 * The extra parameters are appended before substitution so that a single replaceVars pass
	 * fills both the configured placeholders and the request placeholders.
	 */
	static String getAdFetchURL(String apiKey, Context context, LVDOAdSize adSize, String targetParams, LVDOAdRequest adrequest) {
        
		String playlistUrlStr = LVDOAppResolverData.getConfiguration("adURL");
		playlistUrlStr += URL_EXTRA_REQUEST_PARAM;
		Map<String, String> replaceMap = createAdFecthReplaceMap(apiKey,
				context, adSize, targetParams);
		// Adds request-specific entries to the same map that createAdFecthReplaceMap returned.
		replaceMap = createRTBReplaceMap(context, replaceMap, adrequest, adSize);
		playlistUrlStr = replaceVars(playlistUrlStr, replaceMap);
		// Size and slide flags are appended after substitution, so they bypass the placeholder
		// map; other sizes get no size parameter.
		if (adSize == LVDOAdSize.IAB_LEADERBOARD) {
			playlistUrlStr += ("&size=728x90");
		} else if (adSize == LVDOAdSize.IAB_MRECT) {
			playlistUrlStr += ("&size=300x250");
			playlistUrlStr += ("&slide=1&inline=1");
		} else if (adSize == LVDOAdSize.INVIEW_LEADERBOARD) {
			playlistUrlStr += ("&slide=0&inline=1");
		}
		playlistUrlStr += ("&protocol=http:");
		return playlistUrlStr;
	}

	/**
	 * Returns null when the configuration has no basetracker entry; callers get no URL in that
	 * case.
	 */
	static String getTrackerURL(String adType, LVDOConstants.TrackerType trackerType, Context context) {
		LVDOAdUtil.log(LOG_TAG, "Sending tracker for adtype :" + adType);
		String playlistUrlStr = LVDOAppResolverData.getConfiguration("basetracker");
		if (playlistUrlStr != null) {
			Map<String, String> replaceMap = createTrackerReplaceMap(adType, trackerType, context);
			playlistUrlStr = replaceVars(playlistUrlStr, replaceMap);
			playlistUrlStr = signUrl(playlistUrlStr);
		} 
		return playlistUrlStr;
	}

	

	/**
	 * Duration, ci and ai are fixed to "na" here, so a tracker carries only the ad type, the
	 * tracker kind, the timestamp and the device and ad-id values.
	 */
	private static Map<String, String> createTrackerReplaceMap(String adType, LVDOConstants.TrackerType trackerType, Context context) {
		Map<String, String> replaceMap = new HashMap<String, String>();
		replaceMap.put(REPLACE_STR_KEY_ADTYPE, adType);
		replaceMap.put(REPLACE_STR_KEY_DUR, "na");
		replaceMap.put(REPLACE_STR_KEY_CID, "na");
		replaceMap.put(REPLACE_STR_KEY_ADID, "na");
		replaceMap.put(REPLACE_STR_KEY_MEAS, trackerType.toString());
		// Whole seconds since the epoch; for example, 1700000000999 ms divided by 1000 gives
		// 1700000000.
		replaceMap.put(REPLACE_STR_KEY_TS,
				Long.valueOf(System.currentTimeMillis() / 1000).toString());
		replaceMap = createAdIdMap(context, replaceMap);

		return replaceMap;
	}

	/**
	 * getAdFormat runs first because the expandable flag below depends on its result.
	 */
	private static Map<String, String> createAdFecthReplaceMap(String apiKey, Context context, LVDOAdSize adSize, String targetParams) {
		String adFormat = getAdFormat(adSize);
		Map<String, String> replaceMap = new HashMap<String, String>();
		replaceMap.put(REPLACE_STR_KEY_CALLER, CALLER);
		replaceMap.put(REPLACE_STR_KEY_AD_FORMAT, adFormat);
		replaceMap.put(REPLACE_STR_KEY_AK, apiKey);
		replaceMap.put(REPLACE_STR_KEY_CONTAINER, AD_CONTAINER);
		// Full-width sizes are always fullscreen; of the other sizes, only
		// EXPANDABLE_BANNER_MAX_VDO is marked fullscreen.
		if (adSize.isFullWidth()) {
			replaceMap.put(REPLACE_STR_KEY_FULLSCREEN, "1");
			if (adSize == LVDOAdSize.INVIEW_LEADERBOARD
					|| adSize == LVDOAdSize.IAB_MRECT) {
				replaceMap.put(REPLACE_STR_KEY_SHOW_CLOSE, "0");
			} else {
				replaceMap.put(REPLACE_STR_KEY_SHOW_CLOSE, "1");
			}
		} else {
			// The close-button rule is the same in both branches: INVIEW_LEADERBOARD and IAB_MRECT
			// get "0" and every other size gets "1".
			if (adSize == LVDOAdSize.EXPANDABLE_BANNER_MAX_VDO) {
				replaceMap.put(REPLACE_STR_KEY_FULLSCREEN, "1");
			} else {
				replaceMap.put(REPLACE_STR_KEY_FULLSCREEN, "0");
			}
			if (adSize == LVDOAdSize.INVIEW_LEADERBOARD
					|| adSize == LVDOAdSize.IAB_MRECT) {
				replaceMap.put(REPLACE_STR_KEY_SHOW_CLOSE, "0");
			} else {
				replaceMap.put(REPLACE_STR_KEY_SHOW_CLOSE, "1");
			}
		}
		replaceMap.put(REPLACE_STR_KEY_VERSION, API_VERSION);
		replaceMap.put(REPLACE_STR_KEY_SLEEP_AFTER, "0");
		try {
			// An empty JSON object "{}" is sent as an empty value; any other text is URL-encoded.
			if (!targetParams.equals("{}")) {
				replaceMap.put(REPLACE_STR_KEY_TARGET_PARAMS,
						URLEncoder.encode(targetParams, "UTF-8"));
			} else {
				replaceMap.put(REPLACE_STR_KEY_TARGET_PARAMS, URLEncoder
						.encode("", "UTF-8"));
			}
		} catch (UnsupportedEncodingException e1) {
		}
		// Full-width sizes are requested as "insert" and all others as "banner".
		if (adSize.isFullWidth()) {
			replaceMap.put(REPLACE_STR_KEY_AD_TYPE, "insert");
		} else {
			replaceMap.put(REPLACE_STR_KEY_AD_TYPE, "banner");
		}

		// True only for EXPANDABLE_BANNER and EXPANDABLE_BANNER_MAX_VDO, the two sizes getAdFormat
		// maps to expandablebanner.
		if (adFormat.equals("expandablebanner")) {
			replaceMap.put(REPLACE_STR_KEY_EXPANDABLE, "1");
		} else {
			replaceMap.put(REPLACE_STR_KEY_EXPANDABLE, "0");
		}

		replaceMap.put(REPLACE_STR_KEY_AD_SIZE, adSize.toString());
		replaceMap = createAdIdMap(context, replaceMap);
		return replaceMap;
	}

	/**
	 * Modifies and returns the map it is given, rather than a copy.
	 */
	private static Map<String, String> createRTBReplaceMap(Context context, Map<String, String> replaceMap, LVDOAdRequest adrequest, LVDOAdSize adSize) {
		try {
			// With a null request, the requester, app, category, publisher, pos and ua
			// placeholders get no entry and stay in the URL as literal text.
			if (adrequest != null) {
				replaceMap.put(REPLACE_STR_KEY_REQUESTER, getValue(adrequest.getRequester()));
				replaceMap.put(REPLACE_STR_KEY_APP_DOMAIN, getValue(adrequest.getAppDomain()));
				replaceMap.put(REPLACE_STR_KEY_APP_BUNDLE, getValue(adrequest.getAppBundle()));
				replaceMap.put(REPLACE_STR_KEY_APP_NAME, getValue(adrequest.getAppName()));
				replaceMap.put(REPLACE_STR_KEY_APP_STORE_URL, getValue(adrequest.getAppStoreUrl()));
				replaceMap.put(REPLACE_STR_KEY_CATEGORY, getValue(adrequest.getCategory()));
				replaceMap.put(REPLACE_STR_KEY_PUBLISHER_DOMAIN, getValue(adrequest.getPublisherDomain()));			
				// Position defaults to "0" when the request has none.
				if (adrequest.getAdPosition() != null) {
					replaceMap.put(
							REPLACE_STR_KEY_POS,
							adrequest.getAdPosition().toString());
				} else {
					replaceMap.put(REPLACE_STR_KEY_POS, "0");
				}

				try {
					replaceMap.put(
							REPLACE_STR_KEY_UA,
							URLEncoder.encode(
									adrequest.getUserAgent(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// These values do not depend on the request. If any earlier step throws, the outer
			// catch logs it and returns the entries added so far.
			replaceMap.put(REPLACE_STR_KEY_DIF, DIF);
			replaceMap.put(REPLACE_STR_KEY_CB, Long.valueOf(System.currentTimeMillis() / 1000).toString());
			replaceMap.put(REPLACE_STR_KEY_TYPE, TYPE);
			replaceMap.put(REPLACE_STR_KEY_LINEARITY, LINEARITY);
			replaceMap.put(REPLACE_STR_KEY_DEVICE_OS, "android");

			try {
				replaceMap.put(REPLACE_STR_KEY_DEVICE_MODEL, URLEncoder.encode(Build.MODEL, "UTF-8"));
				replaceMap.put(REPLACE_STR_KEY_DEVICE_OS_VERSION, URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return replaceMap;
	}

	/**
	 * Each key is a regex, and each value is used as a replaceAll replacement string. Because
	 * HashMap iteration order is unspecified, a value that itself contained a placeholder might or
	 * might not be replaced.
	 */
	private static String replaceVars(String in, Map<String, String> replacementMap) {
		String out = in;
		for (final String keyVar : replacementMap.keySet()) {
			LVDOAdUtil.log(LOG_TAG, "Replacing Variables " + keyVar + " to " + replacementMap.get(keyVar));
			// replaceAll replaces every occurrence, so a placeholder repeated in the template
			// receives the same value each time.
			out = out.replaceAll(keyVar, replacementMap.get(keyVar));
		}
		LVDOAdUtil.log("Elmelia Replacing", in + " converted to " + out);
		return out;
	}

	/**
	 * Fills di with the advertising id, falling back to LVDOAdUtil.getDeviceId, and fills dnt from
	 * the limit-ad-tracking setting.
	 */
	private static Map<String, String> createAdIdMap(Context context, Map<String, String> replaceMap) {
		try {
			// The Play services call blocks, so it has to run off the main thread; any failure
			// lands in the catch below.
			AdvertisingIdClient.Info sAdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
			String id = sAdInfo.getId();
			// A null advertising id falls back to the device id, but the limit-ad-tracking flag is
			// still read from the advertising info.
			if (id == null) {
				id = LVDOAdUtil.getDeviceId(context);
			}
			boolean isLAT = sAdInfo.isLimitAdTrackingEnabled();
			replaceMap.put(REPLACE_STR_KEY_DEVID, id);
			replaceMap.put(REPLACE_STR_KEY_DNT, isLAT ? "1" : "0");
		} catch (Exception e) {
			// On any exception the device id is used and dnt is reported as "0".
			replaceMap.put(REPLACE_STR_KEY_DEVID, LVDOAdUtil.getDeviceId(context));
			replaceMap.put(REPLACE_STR_KEY_DNT, "0");
			e.printStackTrace();
		}
		return replaceMap;
	}

	/**
	 * Renders each byte as two lowercase hex digits, so a 16-byte MD5 becomes 32 characters.
	 */
	private static String convertDigest(byte[] input) {
		StringBuffer hexDigest = new StringBuffer();
		for (int i = 0; i < input.length; i++) {
			// Masking with 0xff turns a signed byte such as -1 into 255, giving "ff". Values below
			// 16 get a leading zero; for example, 0x0a becomes "0a" rather than "a".
			if ((input[i] & 0x000000ff) < 0x10) {
				hexDigest.append("0");
			}
			hexDigest.append(Integer.toHexString(0xFF & input[i]));
		}
		return hexDigest.toString();
	}

	/**
	 * Hashes the text between '?' and "&t=", with a fixed suffix appended, and puts the hex digest
	 * in place of the first [vdo_sign].
	 */
	private static String signUrl(String urlStr) {
		String substr = "";
		String md5 = "";
		String str = urlStr;
		int startIdx, endIdx;
		// With no '?', indexOf returns -1, so startIdx becomes 0 and hashing starts at the
		// beginning of the URL.
		startIdx = urlStr.indexOf('?') + 1;
		endIdx = urlStr.indexOf("&t=");
		// With no "&t=", endIdx is -1, so md5 stays empty and [vdo_sign] is replaced with nothing.
		// For "h?a=1&b=2&t=[vdo_sign]", the hashed text is "a=1&b=2" plus the suffix.
		if (startIdx < 0 || startIdx >= urlStr.length() || endIdx <= startIdx
				|| endIdx >= urlStr.length()) {
			md5 = "";
		} else {
			substr = urlStr.substring(startIdx, endIdx);
			// Suffix appended to the query part before hashing
			substr += "test string to check logging";
			MessageDigest md;
			try {
				md = MessageDigest.getInstance("MD5");
				// getBytes with no charset argument uses the platform default encoding.
				md.update(substr.getBytes());
				byte[] digestBytes = md.digest();
				md5 = convertDigest(digestBytes);
				LVDOAdUtil.log(LOG_TAG, "substr:" + substr + ". md5:" + md5 + ". str:" + str);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Exception while creating digest");
			}

		}
		LVDOAdUtil.log(LOG_TAG, urlStr + " converted to " +
				urlStr.replaceFirst(REPLACE_STR_KEY_SIGN, md5));
		// Only the first [vdo_sign] is replaced.
		return urlStr.replaceFirst(REPLACE_STR_KEY_SIGN, md5);
	}

	/**
	 * Gathers the values used by the resolver URL: API version, "A_" plus the encoded device
	 * model, advertising id, network type, start time, elapsed seconds, OS release and API key.
	 */
	@SuppressWarnings("deprecation")
	private static Map<String, String> createInitReplaceMap(String apiKey,
			Context context) {
		Map<String, String> replaceMap = new HashMap<String, String>();

		LVDOAdUtil.log(LOG_TAG, android.os.Build.VERSION.RELEASE);
		LVDOAdUtil.log(LOG_TAG, "network type = "
				+ LVDONetworkManager.getNetworkType(context));
		LVDOAdUtil.log(LOG_TAG, "StartTime = "
				+ LVDOAdUtil.getStartTimeSec(context));
		LVDOAdUtil.log(LOG_TAG, "Duration "
				+ ((System.currentTimeMillis() / 1000) -
						LVDOAdUtil.getStartTimeSec(context)));

		replaceMap.put(REPLACE_STR_KEY_VER, API_VERSION);
		/* "A" for android */
		try {
			replaceMap.put(REPLACE_STR_KEY_DEVTYPE, URLEncoder.encode("A_"
					+ android.os.Build.MODEL, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		replaceMap = createAdIdMap(context, replaceMap);

		replaceMap.put(REPLACE_STR_KEY_NT, LVDONetworkManager.getNetworkType(context));
		replaceMap.put(REPLACE_STR_KEY_ST, "" + LVDOAdUtil.getStartTimeSec(context));
		
		// Elapsed seconds since the stored start time; for example, a current time of 1000 s and a
		// start time of 940 s give 60.
		replaceMap.put(REPLACE_STR_KEY_DUR, "" + ((System.currentTimeMillis() / 1000) - LVDOAdUtil.getStartTimeSec(context)));
		
		replaceMap.put(REPLACE_STR_KEY_OS, android.os.Build.VERSION.RELEASE);
		replaceMap.put(REPLACE_STR_KEY_AK, apiKey);
		return replaceMap;
	}

	/**
	 * A null size or any size not listed here yields an empty format; INVIEW_LEADERBOARD and
	 * IAB_MRECT share "iabmrec".
	 */
	private static String getAdFormat(LVDOAdSize adSize) {
		String adFormat = "";
		if (adSize != null) {
			if (adSize == LVDOAdSize.BANNER) {
				adFormat = "iabbanner";
			} else if (adSize == LVDOAdSize.IAB_MRECT) {
				adFormat = "iabmrec";
			} else if (adSize == LVDOAdSize.IAB_LEADERBOARD) {
				adFormat = "iableader";
			} else if (adSize == LVDOAdSize.EXPANDABLE_BANNER
					|| adSize == LVDOAdSize.EXPANDABLE_BANNER_MAX_VDO) {
				adFormat = "expandablebanner";
			} else if (adSize == LVDOAdSize.SMART_BANNER) {
				adFormat = "inster";
			} else if (adSize == LVDOAdSize.INVIEW_LEADERBOARD) {
				adFormat = "iabmrec";
			}
		}
		return adFormat;
	}
	
	/**
	 * Converts null to an empty string and URL-encodes any other value as UTF-8.
	 */
	private static String getValue(String value) {
		String ret = "";
		try {
			ret = value == null ? "" : URLEncoder.encode(value, "UTF-8");			
		} catch (UnsupportedEncodingException e) {		
			e.printStackTrace();
		}
		return ret;
	}

}
