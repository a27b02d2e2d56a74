package com.lorlarix.ddxy.baidu;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.baidu.signin.SignIn;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private long created;
	private Activity splash;

	@Before
	public void launch() {
		GameActivity.user = new User();
		Context app = RuntimeEnvironment.getApplication();
		// Taken before setup, so the one-second delay is measured from creation.
		created = SystemClock.uptimeMillis();
		splash = Robolectric.buildActivity(CheckActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
	}

	private void startGame() throws InterruptedException {
		// Lets the splash delay pass, so the splash starts GameActivity.
		shadowOf(getMainLooper()).idleFor(1000, MILLISECONDS);
		Robolectric.buildActivity(GameActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
		awaitLogin();
	}

	// Waits for MyAsyncTask's background work, then runs its onPostExecute.
	private static void awaitLogin() throws InterruptedException {
		shadowOf(getMainLooper()).idle();
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this count-down runs only after
		// the login task's background work ends.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await();
		// onPostExecute is posted to the main looper and runs only when it is idled.
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void splashShowsMainThenOpensGameAfterOneSecond() {
		assertTrue(shadowOf(splash).getContentView().getBackground() instanceof ColorDrawable);
		// Idles to 1 ms short of one second after creation: if setup took 20 ms, it idles 979 ms,
		// so nothing has started yet.
		shadowOf(getMainLooper()).idleFor(created + 999 - SystemClock.uptimeMillis(), MILLISECONDS);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(getMainLooper()).idleFor(1, MILLISECONDS);
		assertEquals(GameActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void gameLogsInWithTheGameServer() throws Exception {
		HttpServer server = GameServer.start();
		try {
			startGame();
		} finally {
			server.stop(0);
		}
		// The first logged line is the form sent; it must carry the reused session token, a fresh
		// UUID channel token and the sign-in uid.
		assertTrue(ShadowLog.getLogsForTag("ddxy>>>>>>>>>>>>").get(0).msg.matches("sToken="
				+ GameActivity.user.getsToken() + "&token=[-0-9a-f]{36}&uid=" + SignIn.uid + "&channelJur=4"));
		assertEquals("true", GameActivity.user.getResult());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void failedLoginAsksToRetryOrQuits() throws Exception {
		String sToken = GameActivity.user.getsToken();
		// A server with no login page: it answers 404 Not Found.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.start();
		try {
			startGame();
		} finally {
			server.stop(0);
		}
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("密码错误或账号不存在,是否重试?", shadowOf(first).getMessage());

		// The retry finds no server at all.
		first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitLogin();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, second);
		// The retry must keep the original session token.
		assertEquals(sToken, GameActivity.user.getsToken());

		second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		// Declining the retry kills the process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

}
