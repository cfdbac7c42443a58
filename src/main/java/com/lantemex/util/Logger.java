package com.lantemex.util;

import android.util.Log;

/**
 * Logs the helpers' errors under one tag.
 */
public final class Logger {

	private static final String TAG = "lantemex";

	public static void error(Throwable throwable) {
		Log.e(TAG, throwable.getMessage(), throwable);
	}
}
