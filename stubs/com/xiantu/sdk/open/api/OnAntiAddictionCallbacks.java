package com.xiantu.sdk.open.api;

// Stand-in for the channel SDK.
public interface OnAntiAddictionCallbacks {

	void onCallback(int status);
}
