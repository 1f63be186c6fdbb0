package com.norrolio.platform;

/**
 * AndroidScheduler meets this contract with a Handler on the main looper.
 */
public interface PlatformScheduler {

	/**
	 * Runs the task once, after the delay, on the main thread.
	 */
	public void scheduleTask(Runnable task, long delayMs);
}
