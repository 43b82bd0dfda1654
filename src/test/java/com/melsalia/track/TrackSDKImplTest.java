/*
 * Robolectric tests of TrackSDKImpl's init, save, post, query and delete against a local
 * TrackCollector. Each report is recorded as "code message". The expected codes are 101 for bad
 * config, 102 for initialized, 112 for an event saved, 121 for a failed post and 122 for a sent
 * one.
 */
package com.melsalia.track;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsalia.collector.TrackCollector;
import com.melsalia.track.bean.AppendParams;
import com.melsalia.track.bean.TrackParams;
import com.melsalia.track.config.InitConfig;
import com.melsalia.track.listener.ISDKListener;
import com.melsalia.track.utils.TaskExecutor;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class TrackSDKImplTest {

	private List<String> results = new ArrayList<String>();
	private TrackSDKImpl sdk;
	private TrackCollector collector;

	@Before
	public void setUp() throws Exception {
		Field field = TrackSDKImpl.class.getDeclaredField("instance");
		field.setAccessible(true);
		// The field is static, so null is passed as the target object, and each test starts from a
		// null instance.
		field.set(null, null);
		sdk = TrackSDKImpl.getInstance();
		sdk.setSDKListener(new ISDKListener() {

			@Override
			public void onResult(int code, String message) {
				results.add(code + " " + message);
			}
		});
		collector = new TrackCollector(0);
	}

	private void init(String url) throws Exception {
		InitConfig config = new InitConfig();
		config.postUrl = url;
		config.recordLimitNum = 2;
		sdk.init(RuntimeEnvironment.getApplication(), config);
		// An unnamed event is expected to be neither stored nor reported, so this call only waits
		// for init's background work.
		save(null);
	}

	// Saves the event if named, waits for the background tasks, then runs the results.
	private void save(String eventName) throws Exception {
		TrackParams event = new TrackParams();
		event.eventName = eventName;
		sdk.save(event);
		// A Thread's own run does nothing, so done is an empty marker; with one executor thread
		// running tasks in order, done.get() returns only after everything queued before it.
		FutureTask<Void> done = new FutureTask<Void>(new Thread(), null);
		TaskExecutor.execute(done);
		done.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int rows() {
		return ((List<?>) sdk.query("common_log", null)).size();
	}

	@Test
	public void initRejectsBadConfigThenSucceedsOnceAndSavesTheLaunch() throws Exception {
		init("");
		init(collector.getUrl());
		init(collector.getUrl());
		// A second init is expected only to report that it is already initialized, without saving
		// another app_start.
		assertEquals(List.of("101 initialization parameter error!", "112 app_start", "102 initialization success.", "102 initialized success."), results);
	}

	@Test
	public void saveKeepsNamedEventsAfterInitOnly() throws Exception {
		// Saved before init, so it is expected to be dropped without a report; the two rows are
		// app_start and the later level_up.
		save("level_up");
		init(collector.getUrl());
		save("level_up");
		assertEquals(List.of("112 app_start", "102 initialization success.", "112 level_up"), results);
		assertEquals(2, rows());
	}

	@Test
	public void postSendsAndDeletesRowsOrKeepsThemUntilTheRecordLimit() throws Exception {
		init(collector.getUrl());
		AppendParams append = new AppendParams();
		append.put("device", "phone");
		// The empty URL and the null params are expected to send and report nothing, so results[2]
		// and bodies[0] come from the third call.
		sdk.postByUrl("", append);
		sdk.post(null);
		sdk.post(append);
		save(null);
		JSONObject body = new JSONObject(collector.bodies.get(0));
		assertEquals("phone", body.getString("device"));
		assertEquals("app_start", body.getJSONArray("data").getJSONObject(0).getString("event_name"));
		assertTrue(results.get(2).startsWith("122 ") && rows() == 0);

		// With the collector stopped, the next post fails as 121 at results[4], after 112
		// level_up, and its row stays.
		collector.stop();
		save("level_up");
		sdk.post(append);
		save(null);
		assertTrue(results.get(4).startsWith("121 ") && rows() == 1);
		// A second unsent row matches the limit of 2, and the next failed post is expected to
		// clear both.
		save("level_up");
		sdk.post(append);
		save(null);
		assertEquals(0, rows());
	}

	@Test
	public void queryFiltersAndDeleteRemovesOneOrAll() throws Exception {
		init(collector.getUrl());
		save("level_up");
		List<?> found = (List<?>) sdk.query("common_log", new HashMap<String, Object>(Map.of("event_name", "level_up")));
		assertEquals(1, found.size());
		// A found row is deleted by its id, leaving app_start; null then empties the table.
		sdk.delete("common_log", found.get(0));
		assertEquals(1, rows());
		sdk.delete("common_log", null);
		assertEquals(0, rows());
	}
}
