/*
 * Posts a batch of events as one JSON body and turns any exception into a failed result. The body
 * holds the appendParams entries as top-level keys plus a data array of event_name, event_data and
 * event_time objects, without row ids. setDoOutput makes HttpURLConnection send the request as a
 * POST.
 */
package com.melsalia.track.http;

import com.melsalia.track.bean.AppendParams;
import com.melsalia.track.bean.PostResult;
import com.melsalia.track.bean.TrackParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class HttpTracker {

	private static HttpTracker instance;

	public static HttpTracker getInstance() {
		if (instance == null) {
			instance = new HttpTracker();
		}
		return instance;
	}

	public PostResult post(String url, List<TrackParams> rows, AppendParams appendParams) {
		try {
			JSONArray data = new JSONArray();
			for (TrackParams row : rows) {
				data.put(new JSONObject().put("event_name", row.eventName).put("event_data", row.eventData).put("event_time", row.eventTime));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.getOutputStream().write(new JSONObject(appendParams).put("data", data).toString().getBytes("UTF-8"));
			int code = connection.getResponseCode();
			// Integer division groups the statuses: 204 / 100 is 2, so success with the response
			// text; 400 / 100 is 4, so failure.
			if (code / 100 != 2) {
				return new PostResult(false, "code=" + code);
			}
			return new PostResult(true, new String(connection.getInputStream().readAllBytes(), "UTF-8"));
		} catch (Exception e) {
			return new PostResult(false, e.getMessage());
		}
	}
}
