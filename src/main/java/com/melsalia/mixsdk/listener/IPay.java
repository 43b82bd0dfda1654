/*
 * Payment contract: pay takes an order's PayParams, and isSupportMethod answers by method name.
 */
package com.melsalia.mixsdk.listener;

import com.melsalia.mixsdk.model.PayParams;

public interface IPay {

	void pay(PayParams data);

	boolean isSupportMethod(String method);
}
