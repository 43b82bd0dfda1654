/*
 * Robolectric tests of M3011User and M3011Pay that check what reached XTSDKApi and what JoySDK
 * relayed. setUp records each relayed result as text, and building M3011User there already records
 * "1 success", so every list starts with that entry. XTSDKApi.with() returns one object for the
 * whole run, so its fields carry over from test to test.
 */
package com.melsalia.mixsdk;

import static org.junit.Assert.*;

import android.app.Activity;

import com.melsalia.mixsdk.listener.ISDKListener;
import com.melsalia.mixsdk.model.PayParams;
import com.melsalia.mixsdk.model.UserExtraData;
import com.xiantu.sdk.open.XTSDKApi;
import com.xiantu.sdk.open.data.AuthResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class M3011Test {

	private List<String> results = new ArrayList<String>();
	private Activity activity = new Activity();
	private XTSDKApi sdk = XTSDKApi.with();
	private M3011User user;

	@Before
	public void setUp() {
		JoySDK.getInstance().init(activity);
		JoySDK.getInstance().setSDKListener(new ISDKListener() {

			@Override
			public void onResult(int code, String msg) {
				results.add(code + " " + msg);
			}

			@Override
			public void onLoginResult(String result) {
				results.add(result);
			}

			@Override
			public void onLogout() {
				results.add("logout");
			}
		});
		user = new M3011User(activity);
	}

	@Test
	public void initReportsSuccessOrFailure() {
		new M3011User(null);
		// setUp's user reported 1 success, and a null Activity is expected to report code 2 with
		// the failure text.
		assertEquals(List.of("1 success", "2 context is null"), results);
	}

	@Test
	public void loginReportsUidAndTokenAndShowsFloatWindow() throws Exception {
		user.login();
		JSONObject login = new JSONObject(results.get(2));
		// After 1 success, login is expected to add "4 <uid>" at index 1 and the login JSON with
		// uid and token at index 2.
		assertEquals("4 " + login.getString("uid"), results.get(1));
		assertTrue(login.has("token") && sdk.floatWindowShown);
	}

	@Test
	public void onlyTheEndingCodesEndTheSession() {
		user.login();
		sdk.accountSwitchCallbacks.onResult(new AuthResult(1, "", ""));
		sdk.antiAddictionCallbacks.onCallback(1);
		sdk.realNameAuthCallbacks.onCallback(new AuthResult(0, "", ""));
		// The window is still up, so switch code 1, anti-addiction 1 and real-name 0 did not end
		// the session.
		assertTrue(sdk.floatWindowShown);
		user.logout();
		assertFalse(sdk.floatWindowShown);
		sdk.accountSwitchCallbacks.onResult(new AuthResult(2, "", ""));
		sdk.antiAddictionCallbacks.onCallback(2);
		sdk.antiAddictionCallbacks.onCallback(3);
		sdk.realNameAuthCallbacks.onCallback(new AuthResult(1, "", ""));
		// Login left 3 entries; logout and the four ending callbacks (switch 2, anti-addiction 2
		// and 3, real-name 1) each add one "logout", so the last one is at index 7, and 7 + 1 is
		// 8.
		assertEquals(8, results.lastIndexOf("logout") + 1);
	}

	@Test
	public void onlyRoleDataOfType3IsSentWithNumbersAsText() {
		UserExtraData data = new UserExtraData();
		user.submitExtraData(data);
		data.dataType = 3;
		data.serverID = 12;
		user.submitExtraData(data);
		assertEquals(List.of("1 success", "14 suceess."), results);
		assertEquals("12", sdk.role.serverId);
	}

	@Test
	public void exitAsksForTheExitDialog() {
		user.exit();
		assertTrue(sdk.exitDialogShown);
	}

	@Test
	public void payIsUnpaidUnlessBillingAnswersPaid() {
		PayParams params = new PayParams();
		params.orderID = "order-7";
		new M3011Pay(activity).pay(params);
		sdk.rechargeStatus = 1;
		new M3011Pay(activity).pay(params);
		// Reset to unpaid because the shared XTSDKApi object would otherwise carry a paid status
		// into later tests.
		sdk.rechargeStatus = 0;
		// Status 0 reports 11 with the code, and status 1 reports 10 with the orderID.
		assertEquals(List.of("1 success", "11 code=0", "10 order-7"), results);
	}

	@Test
	public void userSupportsItsListAndPayEverything() {
		assertTrue(user.isSupportMethod("submitExtraData") && !user.isSupportMethod("pay"));
		assertTrue(new M3011Pay(activity).isSupportMethod("pay"));
	}

	@Test
	public void activityResultReachesTheSdkWithJoySDKContext() {
		Activity game = new Activity();
		// A second Activity checks that the channel gets JoySDK's current context, not the one
		// from setUp.
		JoySDK.getInstance().init(game);
		JoySDK.getInstance().onActivityResult(42, 0, null);
		assertEquals(42, sdk.activityResultRequestCode);
		assertSame(game, sdk.activityResultContext);
	}
}
