/*
 * Bridges game-side JoySDK calls to the XTSDKApi SDK through one lazily created shared instance.
 * initSDK must run first: it hooks activity results, registers with config.json and installs the
 * logout, account-switch, anti-addiction and real-name listeners, each of which can end in
 * callbackLogout. login, pay and submitExtraData turn local models into XTSDKApi requests and
 * relay each outcome to JoySDK as a numeric result code plus a message or payload. The float
 * window is shown after a successful login and hidden whenever callbackLogout runs.
 */
package com.melsalia.mixsdk;

import android.app.Activity;
import android.content.Intent;

import com.melsalia.mixsdk.model.PayParams;
import com.melsalia.mixsdk.model.UserExtraData;
import com.melsalia.mixsdk.utils.JoyUtils;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.api.OnAntiAddictionCallbacks;
import com.xiantu.sdk.open.api.OnAuthCallbacks;
import com.xiantu.sdk.open.api.OnInitCallbacks;
import com.xiantu.sdk.open.api.OnLogoutCallbacks;
import com.xiantu.sdk.open.api.OnRealNameAuthCallbacks;
import com.xiantu.sdk.open.api.OnRechargeResultCallbacks;
import com.xiantu.sdk.open.api.OnSecondAccountSwitchCallbacks;
import com.xiantu.sdk.open.api.OnUserPlayerCharactersCallbacks;
import com.xiantu.sdk.open.data.AuthResult;
import com.xiantu.sdk.open.data.OrderBody;
import com.xiantu.sdk.open.data.RoleBody;

import java.util.HashMap;
import java.util.Map;

public class M3011SDK {
	
	/**
	 * Created on first getInstance call and never reset, so M3011Pay and M3011User both work
	 * through this same object.
	 */
	private static M3011SDK instance;
	
	private M3011SDK() {
		
	}
	
	public static M3011SDK getInstance() {
		if (instance == null) {
			instance = new M3011SDK();
		}
		return instance;
	}
	
	public void initSDK(Activity context) {
		// The activity-result hook is installed before register is called, so forwarding is
		// already in place when the SDK starts.
		setActivityCallback();

		XTSDKApi.with().register(context, "config.json", new OnInitCallbacks() {

			@Override
			public void onInitSuccess() {
				JoySDK.getInstance().onResult(1, "success");
				// Auto-login after an account switch is turned off only once init succeeds; a
				// failed init leaves the SDK's own setting untouched.
				XTSDKApi.with().setAfterSwitchAccountAutoLogin(false);
			}
			
			@Override
			public void onInitFailure(String errMsg) {
				JoySDK.getInstance().onResult(2, errMsg);
			}
		});
		
		XTSDKApi.with().setOnLogoutCallbacks(new OnLogoutCallbacks() {
			
			@Override
			public void onCallback(int status) {
				// Only status 1 is relayed as a logout; other statuses are ignored.
				if (status == 1) {
					callbackLogout();
				}
			}
		});
		
		XTSDKApi.with().setOnSecondAccountSwitchCallbacks(new OnSecondAccountSwitchCallbacks() {
			
			@Override
			public void onResult(AuthResult result) {
				// Only result code 2 from the account-switch listener ends the session; other
				// codes are ignored.
				if (result.getCode() == 2) {
					callbackLogout();
				}
			}
		});
		
		XTSDKApi.with().setOnAntiAddictionCallbacks(new OnAntiAddictionCallbacks() {
			
			@Override
			public void onCallback(int status) {
				// Statuses 2 and 3 both force a logout; any other anti-addiction status is
				// ignored.
				switch (status) {
				case 2:
					callbackLogout();
					break;
				case 3:
					callbackLogout();
					break;
				}
			}
		});
		
		//实名回调
		XTSDKApi.with().setOnRealNameAuthCallbacks(new OnRealNameAuthCallbacks() {

			@Override
			public void onCallback(AuthResult data) {
				// A real-name result with code 1 also forces a logout.
				if (data.getCode() == 1) {
					callbackLogout();
				}
			}
		});
	}

	/**
	 * Shared exit path for every SDK-initiated logout: hides the float window shown at login, then
	 * tells JoySDK the user is logged out.
	 */
	private void callbackLogout() {
		XTSDKApi.with().showFloatWindow(false);
		JoySDK.getInstance().onLogout();
	}

	
	public void login() {
		XTSDKApi.with().login(new OnAuthCallbacks() {
			
			@Override
			public void onDeclinePrivacyAgreement() {
				// Declining the privacy agreement reports code 5, the same code as an auth
				// failure, but with a fixed message.
				JoySDK.getInstance().onResult(5, "玩家拒绝协议");
			}

			@Override
			public void onAuthSuccess(AuthResult data) {
				// Code 4 carries only the uid; uid and token then go out together through
				// onLoginResult as JSON built by JoyUtils from this map.
				JoySDK.getInstance().onResult(4, data.getUid());
				
				Map<String, String> map = new HashMap<String, String>();
				map.put("uid", data.getUid());
				map.put("token", data.getToken());
				
				JoySDK.getInstance().onLoginResult(JoyUtils.createJsonDataFormHashMap(map));
				
				XTSDKApi.with().showFloatWindow(true);
			}

			@Override
			public void onAuthFailure(String errMsg) {
				JoySDK.getInstance().onResult(5, errMsg);
			}
			
		});
	}
	
	public void logout() {
		XTSDKApi.with().logout();
	}
	
	public void submitExtraData(UserExtraData data) {
		// Only data type 3 is uploaded; any other type returns without contacting the SDK.
		if (data.getDataType() != 3) {
			return;
		}
		RoleBody role = new RoleBody();
		// Server ID, VIP level, money and power are turned into strings with + "", e.g. server ID
		// 12 becomes "12"; diamond, reincarnation level and extend are always sent empty.
		role.setServerId(data.getServerID() + "");
		role.setServerName(data.getServerName());
		role.setRoleId(data.getRoleID());
		role.setRoleName(data.getRoleName());
		role.setRoleLevel(data.getRoleLevel());
		role.setRoleVipLevel(data.getVipLevel() + "");
		role.setRoleGold(data.getMoneyNum() + "");
		role.setRoleDiamond("");
		role.setRoleProfession(data.getProfession());
		role.setReincarnationLevel("");
		role.setCombat(data.getPower() + "");
		role.setExtend("");
		XTSDKApi.with().setUserPlayerCharacters(role, new OnUserPlayerCharactersCallbacks() {
			
			@Override
			public void onSuccess() {
				//上传角色信息成功
				JoySDK.getInstance().onResult(14, "suceess.");
			}
			
			@Override
			public void onFailure(String errMsg) {
				//上传角色信息失败
			}
		});
	}
	
	public void exit() {
		// Exit is left entirely to the SDK's confirmation dialog; nothing is reported back from
		// here.
		XTSDKApi.with().showExitGameAlertDialog();
	}
	
	/**
	 * Copies the game order into an OrderBody with the game order ID as the CP number, then
	 * reports code 10 with that order ID when the recharge status is 1, otherwise code 11 with the
	 * raw status, e.g. "code=0" for status 0.
	 */
	public void pay(PayParams data) {
		OrderBody body = new OrderBody();
		body.setProductName(data.getProductName());
		body.setProductDesc(data.getProductDesc());
		body.setProductPrice(data.getPrice());	
		body.setGameServerId(data.getServerId());	
		body.setGameServerName(data.getServerName());
		body.setRoleId(data.getRoleId());
		body.setRoleName(data.getRoleName());
		body.setCpNumber(data.getOrderID());
		XTSDKApi.with().recharge(body, new OnRechargeResultCallbacks() {
			
			@Override
			public void onResult(int status) {
				if (status == 1) {
					JoySDK.getInstance().onResult(10, data.getOrderID());
				} else {
					JoySDK.getInstance().onResult(11, "code=" + status);
				}
			}
		});
	}
	
	
	/**
	 * Forwards every activity result JoySDK receives to XTSDKApi, passing JoySDK's current context
	 * rather than the activity given to initSDK.
	 */
	private void setActivityCallback() {
		JoySDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
			
			@Override
			public void onActivityResult(int requestCode, int resultCode,
					Intent data) {
				XTSDKApi.with().onActivityResult(JoySDK.getInstance().getContext(), requestCode, resultCode, data);
			}
		});
	}
	
}
