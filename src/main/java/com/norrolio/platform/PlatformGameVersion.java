package com.norrolio.platform;

/**
 * The installed version of the game, as major.minor.build.
 */
public interface PlatformGameVersion {

	public int getVersionMajor();

	public int getVersionMinor();

	public int getVersionBuild();
}
