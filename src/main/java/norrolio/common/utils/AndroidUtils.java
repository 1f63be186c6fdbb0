package norrolio.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

public final class AndroidUtils {

	/**
	 * The store the package was built for.
	 */
	public enum OriginMode {
		GooglePlay,
		Amazon
	}

	public enum ConnectionType {
		NONE,
		WIFI,
		MOBILE,
		OTHER
	}

	private AndroidUtils() {
	}

	/**
	 * The app's string resource of this name, or null when there is none.
	 */
	public static String getResStringByName(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return (id == 0) ? null : context.getString(id);
	}

	/**
	 * The numbers of the versionName, e.g. "1.2.3" gives {1, 2, 3}. There are always at least
	 * three; missing or non-numeric parts count as 0, and a part's trailing letters are ignored.
	 */
	public static int[] getMyVersion(Context context) {
		String name = null;
		try {
			name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		String[] parts = (name == null) ? new String[0] : name.split("\\.");
		int[] version = new int[Math.max(3, parts.length)];
		for (int i = 0; i < parts.length; i++) {
			int value = 0;
			for (int c = 0; c < parts[i].length() && Character.isDigit(parts[i].charAt(c)); c++) {
				value = value * 10 + (parts[i].charAt(c) - '0');
			}
			version[i] = value;
		}
		return version;
	}

	/**
	 * The last part of a package name: "com.example.game" gives "game".
	 */
	public static String getShortenedPackageName(String packageName) {
		if (packageName == null) {
			return null;
		}
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}

	/**
	 * The SIM's IMSI, or null when it is unknown or the app may not read it (the normal case on
	 * current Android).
	 */
	public static String getSubscriberId(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return (tm == null) ? null : tm.getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static boolean isConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	public static ConnectionType getConnectionType(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null || !info.isConnected()) {
			return ConnectionType.NONE;
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return ConnectionType.WIFI;
			case ConnectivityManager.TYPE_MOBILE:
				return ConnectionType.MOBILE;
			default:
				return ConnectionType.OTHER;
		}
	}

	/**
	 * Lets what is behind a web view show through its empty parts.
	 */
	public static void fixWebViewTransparency(View webView) {
		if (webView != null) {
			webView.setBackgroundColor(Color.TRANSPARENT);
			// Hardware layers draw a transparent web view background black on some devices.
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return (cm == null) ? null : cm.getActiveNetworkInfo();
	}
}
