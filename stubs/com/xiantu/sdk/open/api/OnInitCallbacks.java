package com.xiantu.sdk.open.api;

// Stand-in for the channel SDK.
public interface OnInitCallbacks {

	void onInitSuccess();

	void onInitFailure(String errMsg);
}
