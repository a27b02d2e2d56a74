/*
 * Posts login tokens to a game server on a background thread and, if the login result is still
 * "false", asks the user to retry or quit. doInBackground sends the three string params plus a
 * fixed channel value as a form POST. It reads the reply body only to log it, and sets the shared
 * GameActivity.user result to "true" on HTTP 200. That same shared object reaches onPostExecute on
 * the UI thread, where mAlertDialog keeps the dialog to one per task.
 */
package com.lorlarix.ddxy.baidu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class MyAsyncTask extends AsyncTask<String, Integer, User> {
	private Context context;
	private AlertDialog mAlertDialog;
	
	public MyAsyncTask(Context context) {
		this.context = context;
	}
	
	@Override
	protected User doInBackground(String... params) {
		try {
			HttpClient client = new DefaultHttpClient();
			HttpPost post = new HttpPost("http://ddxy-manager.example/GameServer/ht91LoginServlet");
			List<NameValuePair> tempParams = new ArrayList<NameValuePair>();
			
			// params must hold sToken, token and uid in that order, since they are read by index.
			tempParams.add(new BasicNameValuePair("sToken", params[0]));
			tempParams.add(new BasicNameValuePair("token", params[1]));
			tempParams.add(new BasicNameValuePair("uid", params[2]));
			tempParams.add(new BasicNameValuePair("channelJur", "4"));
			
			post.setEntity(new UrlEncodedFormEntity(tempParams));
			HttpResponse response = client.execute(post);
			// 输入流
			BufferedReader ins = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer sbs = new StringBuffer("");
			String linestr = "";
			while ((linestr = ins.readLine()) != null) {
				sbs.append(linestr);
			}
			
			Log.i("ddxy>>>>>>>>>>>>", sbs.toString());
			
			// Only the status code decides success and the body is never parsed, so any 200 reply
			// counts; another status or a caught exception leaves the result as it was.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				GameActivity.user.setResult("true");
			}

			ins.close();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("kkkkkkkkkkkkkkkkkkkkkk", e.getMessage());
			e.printStackTrace();
		} 
		
		// The shared user is returned even after a failure, so onPostExecute sees whatever result
		// it held before.
		return GameActivity.user;
	}
	
	@Override
	protected void onPostExecute(User result) {
		super.onPostExecute(result);
		if (result.getResult().equals("false")&&mAlertDialog==null) {
			dialog();
		}
	}
	
	private
	static native void checkLogin(String sToken,String token,String uid);
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("密码错误或账号不存在,是否重试?");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				  // Retry reopens login with the sToken stored on the shared user.
				  GameActivity.openLogin(GameActivity.user.getsToken());
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel ends the whole app process.
				android.os.Process.killProcess(android.os.Process.myPid());  
				dialog.dismiss();
			}
		});
		mAlertDialog = builder.create();
		mAlertDialog.show();
	}
}
