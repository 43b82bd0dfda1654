/*
 * One shared hub between the game and the channel code: init keeps the game's Activity, the two
 * setters keep where results go, and the on methods pass their arguments straight to the listener
 * or the activity callback. Set the listener before onResult, onLoginResult or onLogout are
 * called, and the callback before onActivityResult.
 */
package com.melsalia.mixsdk;

import android.app.Activity;
import android.content.Intent;

import com.melsalia.mixsdk.listener.ISDKListener;

public class JoySDK {

	private static JoySDK instance;
	private Activity context;
	private ISDKListener listener;
	private ActivityCallbackAdapter activityCallback;

	private JoySDK() {

	}

	/**
	 * Built on the first call; every later call returns that same object, so state set through one
	 * reference is seen by all.
	 */
	public static JoySDK getInstance() {
		if (instance == null) {
			instance = new JoySDK();
		}
		return instance;
	}

	public void init(Activity context) {
		this.context = context;
	}

	public Activity getContext() {
		return context;
	}

	public void setSDKListener(ISDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}
}
