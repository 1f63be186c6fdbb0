/*
 * Tells the game whether the device is connected, and over which kind of network.
 */
package platforms.base;

public interface PlatformConnectivity {

	public enum ConnectionState {
		NOT_CONNECTED, WIFI, MOBILE, OTHER
	}

	public ConnectionState getConnectionState();
}
