/*
 * Shared singleton whose init saves one event named app_start through TrackSDKImpl's shared
 * instance, stamped with the time its TrackParams was built.
 */
package com.melsalia.track.auto;

import com.melsalia.track.TrackSDKImpl;
import com.melsalia.track.bean.TrackParams;

public class AutoTracker {

	private static AutoTracker instance;

	public static AutoTracker getInstance() {
		if (instance == null) {
			instance = new AutoTracker();
		}
		return instance;
	}

	public void init() {
		TrackParams launch = new TrackParams();
		launch.eventName = "app_start";
		TrackSDKImpl.getInstance().save(launch);
	}
}
