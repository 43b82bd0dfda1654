/*
 * Stores tracking events in a local database and uploads them in batches, behind one lazily
 * created shared instance. init moves status from Uninitialized through Initializing to
 * Initialized or InitializationFailure, and save, query and delete do nothing while status is
 * Uninitialized or InitializationFailure. post and postByUrl read all stored common_log rows on a
 * background task, send them over HTTP, and remove the sent rows once the upload succeeds.
 * Outcomes are reported as a numeric code and message to the registered listeners on the main
 * thread.
 */
package com.melsalia.track;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melsalia.track.bean.AppendParams;
import com.melsalia.track.bean.PostResult;
import com.melsalia.track.bean.TrackParams;
import com.melsalia.track.config.InitConfig;
import com.melsalia.track.config.TrackConfig;
import com.melsalia.track.constant.EventTables;
import com.melsalia.track.constant.SdkStatus;
import com.melsalia.track.db.TrackDatabase;
import com.melsalia.track.http.HttpTracker;
import com.melsalia.track.listener.ISDKListener;
import com.melsalia.track.listener.TrackSDK;
import com.melsalia.track.auto.AutoTracker;
import com.melsalia.track.utils.Logger;
import com.melsalia.track.utils.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackSDKImpl implements TrackSDK {

	private static TrackSDKImpl instance;
	/**
	 * Drives every guard: init rejects Initializing and Initialized, while save, query and delete
	 * reject only Uninitialized and InitializationFailure, so they already run during
	 * Initializing.
	 */
	private SdkStatus status;
	/**
	 * Bound to the main looper so onResult delivers listener callbacks on the main thread even
	 * when called from the upload task.
	 */
	private Handler mainHandler;
	private List<ISDKListener> listeners;

	private TrackSDKImpl() {
		status = SdkStatus.Uninitialized;
		mainHandler = new Handler(Looper.getMainLooper());
		listeners = new ArrayList<ISDKListener>();
	}

	public static TrackSDKImpl getInstance() {
		if (instance == null) {
			instance = new TrackSDKImpl();
		}
		return instance;
	}

	private boolean checkInitParams(Application application, InitConfig initConfig) {
		if (application == null) {
			return false;
		}
		
		// checkConfig decides whether the config is valid; a null config fails the same way as an
		// invalid one.
		if (initConfig == null || !initConfig.checkConfig()) {
			return false;
		}
		
		return true;
	}

	@Override
	public void init(Application application, InitConfig initConfig) {
		//防止多次初始化
		if (status == SdkStatus.Initializing || status == SdkStatus.Initialized) {
			Logger.warn("TrackSDKImpl", "init", "initialized, sdkInitStatus=" + status.name());

			// A repeat call after success reports 102 again; a call while still initializing
			// reports 101.
			if (status == SdkStatus.Initialized) {
				onResult(102, "initialized success.");
			} else {
				onResult(101, "initialized failed.");
			}

			return;
		}

		// Set before validation; if validation fails status becomes InitializationFailure, which
		// the guard above lets through, so init can be called again.
		status = SdkStatus.Initializing;
		
		if (!checkInitParams(application, initConfig)) {
			status = SdkStatus.InitializationFailure;
			Logger.warn("TrackSDKImpl", "init", "init failed, initialization parameter error!");
			onResult(101, "initialization parameter error!");
			return;
		}
		
		TrackConfig.getInstance().setApplication(application);
		TrackConfig.getInstance().setInitConfig(initConfig);
		
		//初始化数据库
		TrackDatabase.getInstance().init();
		//初始化自动埋点
		AutoTracker.getInstance().init();
		
		Logger.info("TrackSDKImpl", "init", "init success.");
		status = SdkStatus.Initialized;
		onResult(102, "initialization success.");
	}

	@Override
	public void setSDKListener(ISDKListener sdkListener) {
		// A null or already registered listener (compared with equals) is ignored, so one listener
		// never gets a result twice.
		if (sdkListener != null && !listeners.contains(sdkListener)) {
			listeners.add(sdkListener);
		}
	}

	@Override
	public void post(AppendParams appendParams) {
		// Uses the upload URL held by TrackConfig; if it is empty, postByUrl only logs and
		// returns.
		postByUrl(TrackConfig.getInstance().getPostUrl(), appendParams);
	}

	@Override
	public void postByUrl(final String postUrl, final AppendParams appendParams) {
		// Both checks run on the caller's thread and only log on failure; no listener code is
		// sent.
		if (TextUtils.isEmpty(postUrl)) {
			Logger.warn("TrackSDKImpl", "postByUrl", "url is null");
			return;
		}
		
		if (appendParams == null) {
			Logger.warn("TrackSDKImpl", "postByUrl", "appendParams is null");
			return;
		}
		
		TaskExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				// An empty filter map makes query add only table_name, so every stored common_log
				// row is read; before a successful init query returns null and this lands in the
				// no-data branch.
				List<TrackParams> recordDatasList = (List<TrackParams>) query("common_log", new HashMap<String, Object>());
				
				if (recordDatasList == null || recordDatasList.size() <= 0) {
					Logger.warn("TrackSDKImpl", "postByUrl", "no data or data does not exist!");
				} else {
					PostResult postResult = HttpTracker.getInstance().post(postUrl, recordDatasList, appendParams);
					// 122 on a successful upload, 121 otherwise, each with the message carried by
					// PostResult.
					onResult(postResult.isSuccess() ? 122 : 121, postResult.getMessage());
					if (postResult.isSuccess()) {
						// Only the rows that were sent are deleted, each by its own TrackParams.
						for (TrackParams item : recordDatasList) {
							delete("common_log", item);
						}
					} else {
						// After a failed upload the rows stay for a later retry unless their count
						// has reached the configured record limit, e.g. 500 rows against a limit
						// of 500; then delete is called once with a null where clause instead of
						// per row.
						if (recordDatasList.size() >= TrackConfig.getInstance().getConfig().getRecordLimitNum()) {
							delete("common_log", null);
						}
					}
				}
			}
		});
	}

	@Override
	public void save(TrackParams logParams) {
		// Rejected calls only log; no listener code is sent.
		if (status == SdkStatus.Uninitialized || status == SdkStatus.InitializationFailure) {
			Logger.warn("TrackSDKImpl", "save", "initialization is not complete, please initialize first!");
			return;
		}
		
		if (logParams == null || !logParams.checkParams()) {
			Logger.warn("TrackSDKImpl", "save", "Unable to save, Parameters of the abnormal!");
			return;
		}
		
		// Resolved through EventTables on each call; a missing table reports 111 with an
		// explanatory message instead of the event name.
		String commonLog = EventTables.getInstance().getTableName("common_log");
		
		if (TextUtils.isEmpty(commonLog)) {
			Logger.warn("TrackSDKImpl", "save", "failed, eventTable=common_log not exist");
			onResult(111, "eventTable=common_log not exist");
			return;
		}
		
		Logger.debug("TrackSDKImpl", "save", "logParams=" + logParams);
		long result = TrackDatabase.getInstance().insert(commonLog, logParams);
		// 112 when the insert returns a positive value, 111 otherwise; both carry the event name.
		onResult((result > 0) ? 112 : 111, logParams.getEventName());
		Logger.debug("TrackSDKImpl", "save", "result=" + result);
	}
	
	/**
	 * Returns whatever TrackDatabase.query yields, or null when not initialized or the event type
	 * has no table; postByUrl casts the result to a list of TrackParams.
	 */
	public Object query(String eventType, Map<String, Object> params) {
		if (status == SdkStatus.Uninitialized || status == SdkStatus.InitializationFailure) {
			Logger.warn("TrackSDKImpl", "query", "initialization is not complete, please initialize first!");
			return null;
		}
		
		String tableName = EventTables.getInstance().getTableName(eventType);
		
		if (TextUtils.isEmpty(tableName)) {
			Logger.warn("TrackSDKImpl", "query", "failed, eventType=" + eventType + " not exist");
			return null;
		}
		
		// A null map is replaced so table_name can be added; a non-null map is changed in place,
		// and a table_name already in it is kept over the resolved one.
		if (params == null) {
			params = new HashMap<String, Object>();
		}
		
		if (!params.containsKey("table_name")) {
			params.put("table_name", tableName);
		}
		
		Object result = TrackDatabase.getInstance().query(params);
		
		Logger.debug("TrackSDKImpl", "query", "result=" + result);
		
		return result;
	}

	/**
	 * whereClause is passed straight to TrackDatabase.delete; an unknown event type only logs,
	 * with no listener code.
	 */
	public void delete(String eventType, Object whereClause) {
		if (status == SdkStatus.Uninitialized || status == SdkStatus.InitializationFailure) {
			Logger.warn("TrackSDKImpl", "delete", "initialization is not complete, please initialize first!");
			return;
		}
		
		String tableName = EventTables.getInstance().getTableName(eventType);
		
		if (TextUtils.isEmpty(tableName)) {
			Logger.warn("TrackSDKImpl", "delete", "failed, eventType=" + eventType);
		} else {
			Logger.debug("TrackSDKImpl", "delete", "result=" + TrackDatabase.getInstance().delete(tableName, whereClause));
		}
	}

	/**
	 * Posts to the main handler rather than calling directly, so listeners run on the main thread
	 * in registration order after the current work finishes.
	 */
	private void onResult(final int code, final String message) {
		mainHandler.post(new Runnable() {
			
			@Override
			public void run() {
				for (ISDKListener listener : listeners) {
					listener.onResult(code, message);
				}
			}
		});
	}

}
