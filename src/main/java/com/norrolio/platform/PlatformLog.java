package com.norrolio.platform;

public interface PlatformLog {

	public void log(String message);

	public void error(String message);
}
