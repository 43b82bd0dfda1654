/*
 * Payment entry point that hands every order straight to the shared M3011SDK and reports any
 * method name as supported.
 */
package com.melsalia.mixsdk;

import android.app.Activity;

import com.melsalia.mixsdk.listener.IPay;
import com.melsalia.mixsdk.model.PayParams;

public class M3011Pay implements IPay {

	public M3011Pay(Activity context) {

	}
	
	@Override
	public void pay(PayParams data) {
		M3011SDK.getInstance().pay(data);
	}
	
	@Override
	public boolean isSupportMethod(String method) {
		return true;
	}

}
