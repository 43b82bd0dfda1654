/*
 * Turns a string map into JSON object text with org.json's JSONObject.
 */
package com.melsalia.mixsdk.utils;

import org.json.JSONObject;

import java.util.Map;

public class JoyUtils {

	public static String createJsonDataFormHashMap(Map<String, String> map) {
		return new JSONObject(map).toString();
	}
}
