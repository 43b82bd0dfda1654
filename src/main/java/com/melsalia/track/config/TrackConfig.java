/*
 * Shared singleton holding the Application and InitConfig that the tracker classes read. The
 * setters must run first: TrackDatabase.init calls getApplication, and getPostUrl reads a field of
 * the config, so calling it before setInitConfig throws NullPointerException.
 */
package com.melsalia.track.config;

import android.app.Application;

public class TrackConfig {

	private static TrackConfig instance;
	private Application application;
	private InitConfig initConfig;

	public static TrackConfig getInstance() {
		if (instance == null) {
			instance = new TrackConfig();
		}
		return instance;
	}

	public Application getApplication() {
		return application;
	}

	public void setApplication(Application application) {
		this.application = application;
	}

	public InitConfig getConfig() {
		return initConfig;
	}

	public void setInitConfig(InitConfig initConfig) {
		this.initConfig = initConfig;
	}

	public String getPostUrl() {
		return initConfig.postUrl;
	}
}
