/*
 * Collects device, network and app details for one ad event and serialises extra fields into a
 * JSON string. The constructor fills in carrier, network type, device type, connection info and
 * app version through ExtrasCleaner and the package manager. It calls buildExtraJson last, which
 * reads type, runningData, message, detail and timestamp, so those fields must be set before it.
 */
package ad.support.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONObject;

public final class AdRequestInfo {
 	private Long timestamp;
	int type;
	String runningData;
	String detail;
	String sdkVersion;
	String appVersion;
	String networkType;
	String detail2;
	String dt;
	String message;
	String carrier;
	String extraJson;
	
	public AdRequestInfo(Context context, int type, String runningData, String message, String detail, Long timestamp, String extras) {
		this.type = type;
		this.runningData = runningData;
		this.message = message;
		this.detail = detail;
		this.timestamp = timestamp;
		carrier = ExtrasCleaner.getCarrier(context);
		sdkVersion = "0.9.9";
		appVersion = "";
		networkType = ExtrasCleaner.getNetworkType(context);
		String deviceType;
		if (ExtrasCleaner.isTablet(context))
			deviceType = "tablet";
		else
			deviceType = "phone";
		dt = deviceType;
		// Only a "carrier" network can become "roaming"; every other network type stays as
		// reported.
		if (networkType.equals("carrier") && ExtrasCleaner.isRoaming(context))
			networkType = "roaming";
		detail2 = "";
		try {
			PackageInfo packageinfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			appVersion = packageinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		detail2 = ExtrasCleaner.getConnectionInfo(context);
		extraJson = buildExtraJson(extras, context);
	}

	private String buildExtraJson(String extras, Context context) {
		JSONObject jsonobject = new JSONObject();
		try {
			if (extras != null) {
				try {
					jsonobject = new JSONObject(extras);
				} catch (Exception parseException) {
					// Unparseable extras are reported, except for type 400, and replaced by an
					// empty object so the remaining fields are still added.
					if (type != 400) {
						int code = ErrorCodes.statusCode244;
						parseException.getMessage();
						ErrorCodes.report();
					}
					jsonobject = new JSONObject();
				}
			}
			jsonobject.put(
					"configTest",
					context.getSharedPreferences("PERMANENT_CONFIG_PREFS", 0)
							.getString("cts", "none"));
			jsonobject.put("timestamp", timestamp);
			try {
				// registerReceiver with a null receiver returns the last battery broadcast without
				// registering anything; the intent is null if there is none.
				IntentFilter intentfilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
				Intent intent = context.getApplicationContext()
						.registerReceiver(null, intentfilter);
				boolean pluggedIn = false;
				if (intent != null) {
					int plugged = intent.getIntExtra("plugged", -1);
					boolean wired = false;
					if (plugged == 1 || plugged == 2)
						wired = true;
					boolean wireless = false;
					// Plugged values 1 and 2 count as wired; 4 counts as wireless only above API
					// 16. For example, plugged = 4 on API 16 gives plg = false.
					if (Build.VERSION.SDK_INT > 16) {
						if (wired)
							;
						else if (plugged == 4)
							wireless = true;
					}
					pluggedIn = wired || wireless;
				}
				jsonobject.put("plg", pluggedIn);
			} catch (Exception batteryException) {
			}
			jsonobject.put("emu", ExtrasCleaner.isEmulator());
			jsonobject.put("ref", PermanentConfigReader.getInstallId(context));
			jsonobject.put("versionCode", BuildInfo.versionCode);
			// runningData is added as plain text only for type 101.
			if (runningData != null && type == 101)
				jsonobject.put("runningData", runningData);
			if (type == 400) {
				Object values[] = new Object[3];
				values[0] = runningData;
				values[1] = message;
				values[2] = detail;
				String encodedCode;
				String encodedMessage;
				String encodedStack;
				// For type 400, each of the three texts is passed through AesHelper.encrypt, and a
				// null one becomes the literal "null".
				if (runningData != null)
					encodedCode = AesHelper.encrypt(runningData, 0);
				else
					encodedCode = "null";
				if (message != null)
					encodedMessage = AesHelper.encrypt(message, 0);
				else
					encodedMessage = "null";
				if (detail != null)
					encodedStack = AesHelper.encrypt(detail, 0);
				else
					encodedStack = "null";
				jsonobject.put("ec", encodedCode);
				jsonobject.put("em", encodedMessage);
				jsonobject.put("es", encodedStack);
			}
		} catch (Exception exception) {
			if (type != 400) {
				int code = ErrorCodes.statusCode242;
				exception.getMessage();
				ErrorCodes.report();
			}
		}
		return jsonobject.toString();
	}
}
