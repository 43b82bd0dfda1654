package com.xiantu.sdk.open;

import android.app.Activity;
import android.content.Intent;

import com.xiantu.sdk.open.api.*;
import com.xiantu.sdk.open.data.*;

import java.util.UUID;

// Stand-in for the channel's sign-in and billing SDK, no UI: public fields let a run play its side.
public class XTSDKApi {

	private static XTSDKApi instance;

	public boolean autoLoginAfterSwitch;
	public OnLogoutCallbacks logoutCallbacks;
	public OnSecondAccountSwitchCallbacks accountSwitchCallbacks;
	public OnAntiAddictionCallbacks antiAddictionCallbacks;
	public OnRealNameAuthCallbacks realNameAuthCallbacks;
	public boolean floatWindowShown;
	public boolean exitDialogShown;
	public RoleBody role;
	// Billing answers unpaid (0); only a test may set paid (1).
	public int rechargeStatus = 0;
	public Activity activityResultContext;
	public int activityResultRequestCode;

	public static XTSDKApi with() {
		if (instance == null) {
			instance = new XTSDKApi();
		}
		return instance;
	}

	public void register(Activity context, String configName, OnInitCallbacks callbacks) {
		if (context == null) {
			callbacks.onInitFailure("context is null");
		} else {
			callbacks.onInitSuccess();
		}
	}

	public void setAfterSwitchAccountAutoLogin(boolean autoLogin) {
		autoLoginAfterSwitch = autoLogin;
	}

	public void setOnLogoutCallbacks(OnLogoutCallbacks callbacks) {
		logoutCallbacks = callbacks;
	}

	public void setOnSecondAccountSwitchCallbacks(OnSecondAccountSwitchCallbacks callbacks) {
		accountSwitchCallbacks = callbacks;
	}

	public void setOnAntiAddictionCallbacks(OnAntiAddictionCallbacks callbacks) {
		antiAddictionCallbacks = callbacks;
	}

	public void setOnRealNameAuthCallbacks(OnRealNameAuthCallbacks callbacks) {
		realNameAuthCallbacks = callbacks;
	}

	public void login(OnAuthCallbacks callbacks) {
		callbacks.onAuthSuccess(new AuthResult(1, UUID.randomUUID().toString(), UUID.randomUUID().toString()));
	}

	public void logout() {
		logoutCallbacks.onCallback(1);
	}

	public void showFloatWindow(boolean show) {
		floatWindowShown = show;
	}

	public void showExitGameAlertDialog() {
		exitDialogShown = true;
	}

	public void setUserPlayerCharacters(RoleBody role, OnUserPlayerCharactersCallbacks callbacks) {
		this.role = role;
		callbacks.onSuccess();
	}

	public void recharge(OrderBody order, OnRechargeResultCallbacks callbacks) {
		callbacks.onResult(rechargeStatus);
	}

	public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
		activityResultContext = context;
		activityResultRequestCode = requestCode;
	}
}
