// Stand-in for the Baidu channel SDK's sign-in service, which is not rebuilt here:
// it signs in the account uid at once and hands back a new token each time.
package com.baidu.signin;

import java.util.UUID;

public class SignIn {

	public interface Callback {
		void onLogin(String token, String uid);
	}

	// The account that login signs in; a run may set another.
	public static String uid = "10001";

	private static String appKey;

	public static void init(int appId, String appKey) {
		SignIn.appKey = appKey;
	}

	public static void login(Callback callback) {
		if (appKey == null) {
			throw new IllegalStateException("init has not been called");
		}
		callback.onLogin(UUID.randomUUID().toString(), uid);
	}

}
