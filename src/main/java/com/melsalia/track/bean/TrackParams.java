/*
 * id stays 0 until TrackDatabase.query fills it from a row, and eventTime defaults to creation
 * time in epoch milliseconds. checkParams passes only a non-null, non-empty eventName.
 */
package com.melsalia.track.bean;

import android.text.TextUtils;

// One event; eventData is its own values as JSON text.
public class TrackParams {

	public long id;
	public String eventName;
	public String eventData;
	public long eventTime = System.currentTimeMillis();

	public boolean checkParams() {
		return !TextUtils.isEmpty(eventName);
	}

	public String getEventName() {
		return eventName;
	}

	@Override
	public String toString() {
		return id + " " + eventName + " " + eventData + " " + eventTime;
	}
}
