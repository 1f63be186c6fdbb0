package com.norrolio.platform;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper, where the ad providers must be called.
 */
public class AndroidScheduler implements PlatformScheduler {

	private final Handler mHandler = new Handler(Looper.getMainLooper());

	@Override
	public void scheduleTask(Runnable task, long delayMs) {
		// Returns at once; the Handler runs the task on the main thread after delayMs.
		mHandler.postDelayed(task, delayMs);
	}
}
