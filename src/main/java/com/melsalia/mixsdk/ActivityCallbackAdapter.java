/*
 * Hook that JoySDK.onActivityResult forwards to; this default body ignores every result.
 */
package com.melsalia.mixsdk;

import android.content.Intent;

public class ActivityCallbackAdapter {

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
}
