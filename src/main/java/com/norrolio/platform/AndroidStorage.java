/*
 * Each PlatformStorage method forwards to the PersistenceStorage static method of the same name,
 * passing its arguments unchanged.
 */
package com.norrolio.platform;

import android.content.Context;

import platforms.Android.PersistenceStorage;

/**
 * PlatformStorage over the app's private files, kept by PersistenceStorage.
 */
public class AndroidStorage implements PlatformStorage {

	/**
	 * Sets PersistenceStorage's context, which the other methods here share through that static
	 * class.
	 */
	public void setContext(Context context) {
		PersistenceStorage.setContext(context);
	}

	@Override
	public byte[] get(String name) {
		return PersistenceStorage.get(name);
	}

	@Override
	public void set(String name, byte[] data) throws Exception {
		// Any exception from PersistenceStorage passes on to the caller.
		PersistenceStorage.set(name, data);
	}

	@Override
	public boolean isExists(String name) {
		return PersistenceStorage.isExists(name);
	}

	@Override
	public void remove(String name) {
		PersistenceStorage.remove(name);
	}
}
