/*
 * Receives the tracker's coded reports; the tests expect codes from 101 to 122.
 */
package com.melsalia.track.listener;

public interface ISDKListener {

	void onResult(int code, String message);
}
