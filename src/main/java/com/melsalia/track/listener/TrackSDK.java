/*
 * Tracker contract: init with an Application and a config, set a listener, save events locally,
 * then post them to the configured URL or to one given per call.
 */
package com.melsalia.track.listener;

import android.app.Application;

import com.melsalia.track.bean.AppendParams;
import com.melsalia.track.bean.TrackParams;
import com.melsalia.track.config.InitConfig;

public interface TrackSDK {

	void init(Application application, InitConfig initConfig);

	void setSDKListener(ISDKListener sdkListener);

	void post(AppendParams appendParams);

	void postByUrl(String postUrl, AppendParams appendParams);

	void save(TrackParams logParams);
}
