package com.norrolio.platform;

/**
 * Named blobs in the game's private storage.
 */
public interface PlatformStorage {

	/**
	 * Returns null when the entry is missing or cannot be read.
	 */
	public byte[] get(String name);

	/**
	 * Replaces any existing entry of that name.
	 */
	public void set(String name, byte[] data) throws Exception;

	/**
	 * true does not promise data: get can still return null when the entry cannot be read.
	 */
	public boolean isExists(String name);

	public void remove(String name);
}
