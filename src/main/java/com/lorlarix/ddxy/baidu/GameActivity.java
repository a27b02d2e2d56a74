/*
 * Opens the channel sign-in as soon as the activity is created, then hands the session token,
 * channel token and uid to MyAsyncTask, which checks the account with the game server; the static
 * user keeps that session token across logins.
 */
package com.lorlarix.ddxy.baidu;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.signin.SignIn;
import com.lorlarix.ddxy.baidu.util.Constant;

public class GameActivity extends Activity {

	public static User user = new User();

	public static Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before login, so the callback can hand this activity to MyAsyncTask.
		activity = this;
		SignIn.init(Constant.appId_DkDemo, Constant.appKey_DkDemo);
		openLogin(user.getsToken());
	}

	// Signs in through the channel, then checks that account with the game server.
	public static void openLogin(final String sToken) {
		user.setsToken(sToken);
		SignIn.login(new SignIn.Callback() {

			@Override
			public void onLogin(String token, String uid) {
				new MyAsyncTask(activity).execute(sToken, token, uid);
			}

		});
	}

}
