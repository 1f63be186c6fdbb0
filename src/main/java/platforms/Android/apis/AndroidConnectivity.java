/*
 * Maps the device's active network, as the system connectivity service reports it, onto the four
 * connection states the game asks about.
 */
package platforms.Android.apis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import platforms.base.PlatformConnectivity;

public class AndroidConnectivity implements PlatformConnectivity {

	private final ConnectivityManager mConnectivityManager;

	public AndroidConnectivity(Context context) {
		mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	public ConnectionState getConnectionState() {
		// A null service, no active network, or a network that is not yet connected all count as
		// NOT_CONNECTED; any type other than Wi-Fi or mobile counts as OTHER.
		NetworkInfo info = mConnectivityManager == null ? null : mConnectivityManager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return ConnectionState.NOT_CONNECTED;
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return ConnectionState.WIFI;
			case ConnectivityManager.TYPE_MOBILE:
				return ConnectionState.MOBILE;
			default:
				return ConnectionState.OTHER;
		}
	}
}
