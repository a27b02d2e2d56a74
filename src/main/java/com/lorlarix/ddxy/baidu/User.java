/*
 * Holds the login state shared through GameActivity.user: a session token that is a fresh random
 * UUID for each instance unless set, and the server's result string.
 */
package com.lorlarix.ddxy.baidu;

import java.util.UUID;

public class User {

	// The game's session token, sent with each login.
	private String sToken = UUID.randomUUID().toString();

	// "false" until the game server has accepted a login.
	private String result = "false";

	public String getsToken() {
		return sToken;
	}

	public void setsToken(String sToken) {
		this.sToken = sToken;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
