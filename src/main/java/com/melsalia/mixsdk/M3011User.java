/*
 * Exposes the user operations by delegating each one to the shared M3011SDK; constructing it runs
 * SDK initialization, so it must exist before login or the other calls are used.
 */
package com.melsalia.mixsdk;

import android.app.Activity;

import com.melsalia.mixsdk.listener.IUser;
import com.melsalia.mixsdk.model.UserExtraData;
import com.melsalia.mixsdk.utils.Arrays;

public class M3011User extends JoyUserAdapter implements IUser {

	/**
	 * Checked by isSupportMethod; any name not listed here is reported unsupported.
	 */
	private String [] supportedMethods = new String [] {"login", "logout", "submitExtraData", "exit"};
	
	public M3011User(Activity context) {
		M3011SDK.getInstance().initSDK(context);
	}
	
	@Override
	public void login() {
		M3011SDK.getInstance().login();
	}
	
	@Override
	public void logout() {
		M3011SDK.getInstance().logout();
	}
	
	@Override
	public void submitExtraData(UserExtraData data) {
		M3011SDK.getInstance().submitExtraData(data);
	}
	
	@Override
	public void exit() {
		M3011SDK.getInstance().exit();
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}
}
