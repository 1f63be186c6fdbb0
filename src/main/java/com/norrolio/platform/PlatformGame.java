package com.norrolio.platform;

/**
 * Actions that leave the game: exiting it or opening a URL.
 */
public interface PlatformGame {

	/**
	 * May be called from any thread.
	 */
	public void exitGame();

	public void openUrl(String url);
}
