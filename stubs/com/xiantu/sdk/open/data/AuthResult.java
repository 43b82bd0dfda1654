package com.xiantu.sdk.open.data;

// Stand-in for the channel SDK's account result.
public class AuthResult {

	private int code;
	private String uid;
	private String token;

	public AuthResult(int code, String uid, String token) {
		this.code = code;
		this.uid = uid;
		this.token = token;
	}

	public int getCode() {
		return code;
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}
}
