package com.xiantu.sdk.open.api;

// Stand-in for the channel SDK.
public interface OnLogoutCallbacks {

	void onCallback(int status);
}
