/*
 * Shows the main layout for one second, then starts GameActivity and finishes itself; the delayed
 * runnable reaches this activity through the static context field.
 */
package com.lorlarix.ddxy.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class CheckActivity extends Activity {

	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			context.startActivity(new Intent(context, GameActivity.class));
			((Activity) context).finish();
		}

	};

	public static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.main);

		// Set before posting so the runnable, run one second later, finds this activity.
		context = this;
		new Handler().postDelayed(mRunnable, 1000);

		super.onCreate(savedInstanceState);
	}

}
