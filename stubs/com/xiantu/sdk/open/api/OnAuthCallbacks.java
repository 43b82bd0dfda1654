package com.xiantu.sdk.open.api;

import com.xiantu.sdk.open.data.AuthResult;

// Stand-in for the channel SDK.
public interface OnAuthCallbacks {

	void onDeclinePrivacyAgreement();

	void onAuthSuccess(AuthResult data);

	void onAuthFailure(String errMsg);
}
