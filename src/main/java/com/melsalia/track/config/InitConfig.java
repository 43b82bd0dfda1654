/*
 * Tracker settings; checkConfig needs a non-empty postUrl and a recordLimitNum above 0, which
 * defaults to 500.
 */
package com.melsalia.track.config;

import android.text.TextUtils;

public class InitConfig {

	public String postUrl;
	public int recordLimitNum = 500;

	public boolean checkConfig() {
		return !TextUtils.isEmpty(postUrl) && recordLimitNum > 0;
	}

	public int getRecordLimitNum() {
		return recordLimitNum;
	}
}
