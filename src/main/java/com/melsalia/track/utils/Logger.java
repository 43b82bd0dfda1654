/*
 * Thin wrappers over android.util.Log that prefix the message with the method name, so debug("T",
 * "init", "ok") logs "init: ok" under tag T.
 */
package com.melsalia.track.utils;

import android.util.Log;

public class Logger {

	public static void debug(String tag, String method, String message) {
		Log.d(tag, method + ": " + message);
	}

	public static void info(String tag, String method, String message) {
		Log.i(tag, method + ": " + message);
	}

	public static void warn(String tag, String method, String message) {
		Log.w(tag, method + ": " + message);
	}
}
