package com.xiantu.sdk.open.api;

// Stand-in for the channel SDK.
public interface OnUserPlayerCharactersCallbacks {

	void onSuccess();

	void onFailure(String errMsg);
}
