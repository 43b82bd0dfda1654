/*
 * SQLite store for tracked events in track.db, reached through the Application held by
 * TrackConfig, so that must be set and init must run before any other method. insert adds one
 * TrackParams, query returns matching rows in id order, and delete removes one row by id or all of
 * them.
 */
package com.melsalia.track.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melsalia.track.bean.TrackParams;
import com.melsalia.track.config.TrackConfig;
import com.melsalia.track.constant.EventTables;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackDatabase {

	private static TrackDatabase instance;
	private SQLiteDatabase db;

	public static TrackDatabase getInstance() {
		if (instance == null) {
			instance = new TrackDatabase();
		}
		return instance;
	}

	public void init() {
		db = TrackConfig.getInstance().getApplication().openOrCreateDatabase("track.db", Context.MODE_PRIVATE, null);
		for (String table : EventTables.getInstance().tables) {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, event_name TEXT, event_data TEXT, event_time INTEGER)");
		}
	}

	public long insert(String table, TrackParams params) {
		ContentValues values = new ContentValues();
		values.put("event_name", params.eventName);
		values.put("event_data", params.eventData);
		values.put("event_time", params.eventTime);
		// Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does;
		// params.id is left unchanged.
		return db.insert(table, null, values);
	}

	public List<TrackParams> query(Map<String, Object> params) {
		Map<String, Object> filter = new HashMap<String, Object>(params);
		String table = (String) filter.remove("table_name");
		// Starting from 1 = 1 lets every filter be appended with AND; for example {table_name:
		// common_log, event_name: level_up} queries common_log with "1 = 1 AND event_name = ?" and
		// the argument "level_up".
		String selection = "1 = 1";
		List<String> args = new ArrayList<String>();
		for (String column : filter.keySet()) {
			selection += " AND " + column + " = ?";
			args.add(String.valueOf(filter.get(column)));
		}
		List<TrackParams> rows = new ArrayList<TrackParams>();
		Cursor cursor = db.query(table, null, selection, args.toArray(new String[0]), null, null, "id");
		while (cursor.moveToNext()) {
			TrackParams row = new TrackParams();
			// Columns are read by position, which matches the column order of the CREATE TABLE in
			// init.
			row.id = cursor.getLong(0);
			row.eventName = cursor.getString(1);
			row.eventData = cursor.getString(2);
			row.eventTime = cursor.getLong(3);
			rows.add(row);
		}
		cursor.close();
		return rows;
	}

	public int delete(String table, Object whereClause) {
		// A null whereClause empties the table; otherwise it must be a TrackParams, and only its
		// id selects the row.
		if (whereClause == null) {
			return db.delete(table, null, null);
		}
		return db.delete(table, "id = ?", new String[] {String.valueOf(((TrackParams) whereClause).id)});
	}
}
