/*
 * Fixed list of table names: TrackDatabase.init creates one table per entry, and getTableName
 * returns its argument only when it is listed, otherwise null.
 */
package com.melsalia.track.constant;

import java.util.Arrays;
import java.util.List;

public class EventTables {

	private static EventTables instance;
	public final List<String> tables = Arrays.asList("common_log");

	public static EventTables getInstance() {
		if (instance == null) {
			instance = new EventTables();
		}
		return instance;
	}

	public String getTableName(String eventType) {
		return tables.contains(eventType) ? eventType : null;
	}
}
