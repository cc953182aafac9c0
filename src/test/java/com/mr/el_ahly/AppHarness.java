package com.mr.el_ahly;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.mr.el_ahly.utilites.MyVolley;
import com.mr.el_ahly.utilites.WebService;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import greendroid.widget.PagedView;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Serves the test data in resources/server with the stubs/ content server, and enters the app
 * the way a user does: from the home screen's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
	static HttpServer server;
	static File folder;
	static String base;

	@Before
	public void serve() throws Exception {
		if (server == null) {
			folder = new File(AppHarness.class.getResource("/server").toURI());
			server = ContentServer.start(folder, 0);
			base = "http://localhost:" + server.getAddress().getPort() + "/";
		}
		WebService.BASE_URL = base;
		// A user taps the screen, so lists keep no keyboard selection that would scroll them.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
	}

	/**
	 * Lets every answer reach the app before the test ends. Volley holds back a request while
	 * one for the same URL is in flight, so an answer left undelivered would stop later tests.
	 */
	@After
	public void deliverAnswers() throws Exception {
		if (MyVolley.getRequestQueue() != null) {
			waitUntil(() -> pendingRequests() == 0);
		}
	}

	/**
	 * Points the app at a server that takes connections and never answers, so requests stay in
	 * flight until it is closed; then they fail.
	 */
	static ServerSocket silentServer() throws IOException {
		ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		WebService.BASE_URL = "http://localhost:" + socket.getLocalPort() + "/";
		return socket;
	}

	static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the app, taps a home screen button and opens the screen that it starts. */
	static RootScreenActivity openFromHome(int buttonId) {
		HomeScreenActivity home = launch(HomeScreenActivity.class, null);
		home.findViewById(buttonId).performClick();
		RootScreenActivity root = launch(RootScreenActivity.class, shadowOf(home).getNextStartedActivity());
		idle();
		return root;
	}

	static Fragment section(RootScreenActivity root) {
		idle();
		return root.getSupportFragmentManager().findFragmentById(R.id.root_container);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the main looper run until the condition holds, as Volley delivers there. */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** Requests in flight: cancelAll asks the filter about each one and cancels none. */
	static int pendingRequests() {
		final int[] count = {0};
		MyVolley.getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				count[0]++;
				return false;
			}
		});
		return count[0];
	}

	/** Waits until the list holds that many rows besides its footer, with no request in flight. */
	static ListView list(RootScreenActivity root, int listId, int rows) throws Exception {
		idle();
		final ListView list = (ListView) root.findViewById(listId);
		waitUntil(() -> list.getAdapter().getCount() == rows + 1 && pendingRequests() == 0);
		return list;
	}

	static void scrollToEnd(ListView list) {
		list.setSelection(list.getAdapter().getCount() - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
	}

	/** A user's short scroll back up the list. */
	static void scrollUp(ListView list) {
		list.smoothScrollBy(-100, 0);
		idle();
	}

	/** A finger's tap on the row at that position, as shown on screen. */
	static void touch(AdapterView<?> list, int position) {
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float x = row.getLeft() + row.getWidth() / 2f;
		float y = row.getTop() + row.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void swipe(PagedView pager, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void tap(AdapterView<?> list, int position) {
		list.performItemClick(row(list, position), position, position);
		idle();
	}
}
