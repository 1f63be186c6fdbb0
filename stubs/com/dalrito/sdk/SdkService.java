/*
 * Stand-in for the maker's SDK background service, which runs in a process of its own. Only the
 * process test the application uses is here.
 */
package com.dalrito.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class SdkService {

	private SdkService() {
	}

	/**
	 * True only in a process of this app other than the main one (the main process is named
	 * after the package). An unknown process name counts as the main process.
	 */
	public static boolean isServiceProcess(Context context) {
		String processName = null;
		if (Build.VERSION.SDK_INT >= 28) {
			processName = Application.getProcessName();
		} else {
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			if (am != null && am.getRunningAppProcesses() != null) {
				for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
					if (info.pid == Process.myPid()) {
						processName = info.processName;
					}
				}
			}
		}
		return processName != null && !processName.equals(context.getPackageName());
	}
}
