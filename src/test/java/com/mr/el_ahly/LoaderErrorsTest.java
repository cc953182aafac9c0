/*
 * Drives the list sections and detail screens through missing, failing or late answers and checks
 * what the user gets: the no-connection and server-down toasts, no stray request, and no crash
 * when a screen is left while its request is open. After closing a silentServer each test waits
 * for pendingRequests to reach zero, so nothing in flight spills into the next step.
 */
package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.mr.el_ahly.fragments.SMSFragment;
import com.mr.el_ahly.utilites.WebService;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoaderErrorsTest extends AppHarness {

	/**
	 * Parallel to LISTS: button i fills list LISTS[i], and Matches and News share matchisListView.
	 */
	static final int[] LIST_SECTIONS = {R.id.button_Matches, R.id.button_News, R.id.button_Videos};
	static final int[] LISTS = {R.id.matchisListView, R.id.matchisListView, R.id.VideosListView};

	@Test
	public void offlineShowsTheToastAndSendsNoRequest() {
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		RootScreenActivity root = openFromHome(R.id.button_Matches);
		assertEquals("No Internet Connection You don't have internet connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, pendingRequests());
		// The footer, the list's only row, stops showing the loading spinner.
		assertEquals(View.GONE, row((ListView) root.findViewById(R.id.matchisListView), 0).getVisibility());
	}

	@Test
	public void serverErrorShowsTheServerIsDownToast() throws Exception {
		// BASE_URL is a static shared by all tests; under missing/ the request fails and the app
		// reports the server as down.
		WebService.BASE_URL = base + "missing/";
		openFromHome(R.id.button_Pictures);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Error : Sorry server is down try again later....", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aTapOnTheLoadingFooterOpensNothing() throws Exception {
		for (int i = 0; i < LIST_SECTIONS.length; i++) {
			// The request stays open while this server is, so row 0 is still the loading footer
			// when it is touched, and the touch must leave the same fragment shown.
			ServerSocket server = silentServer();
			RootScreenActivity root = openFromHome(LIST_SECTIONS[i]);
			Fragment shown = section(root);
			touch((ListView) root.findViewById(LISTS[i]), 0);
			assertSame(shown, section(root));
			server.close();
			waitUntil(() -> pendingRequests() == 0);
		}
	}

	@Test
	public void aSectionLeftBeforeItsAnswerFailsQuietly() throws Exception {
		for (int button : LIST_SECTIONS) {
			ServerSocket server = silentServer();
			RootScreenActivity root = openFromHome(button);
			// Leaves for SMS while the list's request is open, so its later failure reaches a
			// section that is no longer shown.
			root.findViewById(R.id.Menu_sms_BTN).performClick();
			assertTrue(section(root) instanceof SMSFragment);
			server.close();
			waitUntil(() -> pendingRequests() == 0);
		}
	}

	@Test
	public void detailsLeftBeforeTheirAnswerCrashNothing() throws Exception {
		// A match's details, left before they fail and before they arrive.
		RootScreenActivity root = openFromHome(R.id.button_Matches);
		ServerSocket server = silentServer();
		tap(MatchesTest.matchesList(root), 0);
		root.onBackPressed();
		server.close();
		waitUntil(() -> pendingRequests() == 0);

		// Back to the normal server, so the second match's details do arrive, but only after Back.
		WebService.BASE_URL = base;
		root = openFromHome(R.id.button_Matches);
		ListView matches = MatchesTest.matchesList(root);
		matches.performItemClick(row(matches, 0), 0, 0);
		root.getSupportFragmentManager().executePendingTransactions();
		root.onBackPressed();
		waitUntil(() -> pendingRequests() == 0);

		// A news item, left before it fails.
		root = openFromHome(R.id.button_News);
		ListView news = NewsTest.newsList(root, 12);
		server = silentServer();
		tap(news, 0);
		root.onBackPressed();
		server.close();
		waitUntil(() -> pendingRequests() == 0);
	}
}
