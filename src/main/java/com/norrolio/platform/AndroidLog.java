package com.norrolio.platform;

import android.util.Log;

public class AndroidLog implements PlatformLog {

	private static final String TAG = "LorlaTro";

	@Override
	public void log(String message) {
		Log.i(TAG, message);
	}

	@Override
	public void error(String message) {
		Log.e(TAG, message);
	}
}
