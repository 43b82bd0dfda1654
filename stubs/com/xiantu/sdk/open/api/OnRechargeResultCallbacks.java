package com.xiantu.sdk.open.api;

// Stand-in for the channel SDK.
public interface OnRechargeResultCallbacks {

	void onResult(int status);
}
