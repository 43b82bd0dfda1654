/*
 * Game-side receiver for what JoySDK relays: coded results, login results and logouts.
 */
package com.melsalia.mixsdk.listener;

public interface ISDKListener {

	void onResult(int code, String msg);

	void onLoginResult(String result);

	void onLogout();
}
