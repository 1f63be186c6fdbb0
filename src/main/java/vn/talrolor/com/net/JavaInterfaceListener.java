/*
 * Callback with a no-argument event and one carrying a JSON string.
 */
package vn.talrolor.com.net;

public interface JavaInterfaceListener {
	void onEvent();

	void onEvent(String json);
}
