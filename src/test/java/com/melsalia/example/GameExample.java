/*
 * Robolectric run that drives both libraries as a game would and prints what comes back. JoySDK
 * gets the Activity and a printing listener first, and then M3011User and M3011Pay go through
 * login, role data, payment, logout and exit. Afterwards TrackSDKImpl starts against a local
 * TrackCollector, saves two events and posts them, and the run waits for a post outcome.
 */
package com.melsalia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.melsalia.collector.TrackCollector;
import com.melsalia.mixsdk.JoySDK;
import com.melsalia.mixsdk.M3011Pay;
import com.melsalia.mixsdk.M3011User;
import com.melsalia.mixsdk.listener.ISDKListener;
import com.melsalia.mixsdk.model.PayParams;
import com.melsalia.mixsdk.model.UserExtraData;
import com.melsalia.track.TrackSDKImpl;
import com.melsalia.track.bean.AppendParams;
import com.melsalia.track.bean.TrackParams;
import com.melsalia.track.config.InitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The game's side: it calls both libraries as a game would and prints what they hand back.
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	private boolean posted;

	@Test
	public void play() throws Exception {
		Activity activity = new Activity();
		JoySDK.getInstance().init(activity);
		JoySDK.getInstance().setSDKListener(new ISDKListener() {

			@Override
			public void onResult(int code, String msg) {
				System.out.println("channel " + code + ": " + msg);
			}

			@Override
			public void onLoginResult(String result) {
				System.out.println("login " + result);
			}

			@Override
			public void onLogout() {
				System.out.println("logout");
			}
		});
		M3011User user = new M3011User(activity);
		user.login();
		UserExtraData role = new UserExtraData();
		// Type 3 is the only role data that M3011Test expects to be passed on to the channel.
		role.dataType = 3;
		user.submitExtraData(role);
		PayParams order = new PayParams();
		order.orderID = "order-1";
		new M3011Pay(activity).pay(order);
		user.logout();
		user.exit();

		TrackSDKImpl tracker = TrackSDKImpl.getInstance();
		tracker.setSDKListener(new com.melsalia.track.listener.ISDKListener() {

			@Override
			public void onResult(int code, String message) {
				System.out.println("tracker " + code + ": " + message);
				// TrackSDKImplTest expects 121 for a failed post and 122 for a sent one, so any
				// code above 120 ends the wait below either way, while the init and save codes
				// (101, 102, 112) do not.
				posted = code > 120;
			}
		});
		InitConfig config = new InitConfig();
		config.postUrl = new TrackCollector(0).getUrl();
		tracker.init(RuntimeEnvironment.getApplication(), config);
		for (String name : new String[] {"level_up", "open_shop"}) {
			TrackParams event = new TrackParams();
			event.eventName = name;
			tracker.save(event);
		}
		tracker.post(new AppendParams());
		while (!posted) {
			Thread.sleep(50);
			// Each pass idles the main looper, as TrackSDKImplTest does, so that reports waiting
			// there reach the listener and can set posted.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
