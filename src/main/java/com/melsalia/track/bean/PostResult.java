/*
 * Outcome of one HttpTracker.post: success with the response text, or failure with a status or
 * error message.
 */
package com.melsalia.track.bean;

public class PostResult {

	private boolean success;
	private String message;

	public PostResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
