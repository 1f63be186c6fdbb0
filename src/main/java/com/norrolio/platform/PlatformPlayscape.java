package com.norrolio.platform;

import com.norrolio.runtime.StringIntMap;

public interface PlatformPlayscape {

	public abstract void openGameMissions();

	public abstract int getPlayscapeInitStatus();

	public abstract void openMoreGames();

	public abstract boolean displayPlayscapeOverlay();

	public abstract String getUserSessionToken();

	public void setNotification(String title, String message,
			String ticker, boolean sticky, long delay, String tag);

	public void cancelNotification(String tag);

	/**
	 * Tags are passed on as one string.
	 */
	public void sendPushwooshCustomTags(String srt_tags);
	/**
	 * The map keys are variable names and values their integer values.
	 */
	public void updateCloudVariables(StringIntMap cloudVariables);


	/**
	 * returns the user's current Playscape XP
	 *
	 * @return xp
	 */
	public int playscapeUserXp();

	/**
	 * returns the user's current logged in PLayscape's level
	 * @return user level
	 */
	public int playscapeUserLevel();

}
