/*
 * Checks the news list, which reuses matchisListView: paging on scroll until an empty page,
 * retrying a page after a failure or no connection, opening a news item or a match item mixed into
 * the list, swiping between news details, and switching between grid and list style. Row counts
 * include the ad rows, so 12 rows is page 1 and 14 is pages 1 and 2.
 */
package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mr.el_ahly.fragments.MatchDeatilsFragment;
import com.mr.el_ahly.fragments.NewsDetailsFragment;
import com.mr.el_ahly.fragments.NewsListFragent;
import com.mr.el_ahly.utilites.WebService;

import greendroid.widget.PagedView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppHarness {

	/**
	 * Waits, through the harness's list helper, for the given number of rows in the shared
	 * matchisListView.
	 */
	static ListView newsList(RootScreenActivity root, int rows) throws Exception {
		return list(root, R.id.matchisListView, rows);
	}

	@Test
	public void pagesLoadOnScrollUntilAnEmptyPageAndAMatchItemOpensItsDetails() throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_News);
		// Page 1: ten items with an ad row after the fifth and the tenth.
		ListView list = newsList(root, 12);
		assertEquals("News 1", text(row(list, 0), R.id.news_grid_title));
		// Row 1 is a match item placed among the news, shown with the match row's views.
		assertEquals("Home 7", text(row(list, 1), R.id.home_name));
		scrollToEnd(list);
		// Page 2 holds two items; page 3 is empty and ends the paging.
		list = newsList(root, 14);
		assertEquals("News 12", text(row(list, 13), R.id.news_grid_title));
		scrollToEnd(list);
		list = newsList(root, 14);
		scrollToEnd(list);
		// Scrolling past the empty page 3 sends no further request.
		assertEquals(0, pendingRequests());

		tap(list, 1);
		assertTrue(section(root) instanceof MatchDeatilsFragment);
		// The style button hides on match details and comes back with the news list.
		assertEquals(View.GONE, root.findViewById(R.id.view_style_popup).getVisibility());
		root.onBackPressed();
		assertTrue(section(root) instanceof NewsListFragent);
		assertEquals(View.VISIBLE, root.findViewById(R.id.view_style_popup).getVisibility());
	}

	@Test
	public void aPageThatFailedOrFoundNoConnectionLoadsOnTheNextScroll() throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_News);
		ListView list = newsList(root, 12);
		WebService.BASE_URL = base + "missing/";
		scrollToEnd(list);
		waitUntil(() -> pendingRequests() == 0);
		assertEquals("Error : Sorry server is down try again later....", ShadowToast.getTextOfLatestToast());

		WebService.BASE_URL = base;
		// Kept so the network can be restored after the offline scroll.
		NetworkInfo network = connectivity().getActiveNetworkInfo();
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		// Scrolling up first lets the next scrollToEnd reach the end afresh and ask for page 2
		// again.
		scrollUp(list);
		scrollToEnd(list);
		assertEquals("No Internet Connection You don't have internet connection.", ShadowToast.getTextOfLatestToast());
		// Row 12, the footer after page 1's twelve rows, stops showing the spinner.
		assertEquals(View.GONE, row(list, 12).getVisibility());

		// An item's details, then Back: the list shown anew still asks for that page.
		shadowOf(connectivity()).setActiveNetworkInfo(network);
		tap(list, 0);
		root.onBackPressed();
		idle();
		// The list is looked up again after Back, as the section's view may have been recreated.
		list = (ListView) root.findViewById(R.id.matchisListView);
		scrollUp(list);
		scrollToEnd(list);
		list = newsList(root, 14);
		assertEquals("News 12", text(row(list, 13), R.id.news_grid_title));
	}

	@Test
	public void aNewsItemOpensItsDetailsAndASwipeShowsTheNextOne() throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_News);
		tap(newsList(root, 12), 0);
		assertTrue(section(root) instanceof NewsDetailsFragment);
		final PagedView pager = (PagedView) root.findViewById(R.id.paged_view);
		// The pager fills its page once the details request is answered, so the test waits for the
		// title text.
		waitUntil(() -> text(pager.getChildAt(0), R.id.news_details_title).equals("News 1 in full"));
		assertEquals("The whole of news 1", text(pager.getChildAt(0), R.id.news_details_summary));
		// The next ID skips the match item in row 1.
		swipe(pager, 250, 50);
		waitUntil(() -> text(pager.getChildAt(0), R.id.news_details_title).equals("News 3 in full"));
		assertEquals("The whole of news 3", text(pager.getChildAt(0), R.id.news_details_summary));
		root.onBackPressed();
		assertTrue(section(root) instanceof NewsListFragent);
	}

	static View popupButton(int id) {
		// The style choices live in a popup window, found as the latest one the application
		// showed.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	@Test
	public void styleButtonShowsTheNewsAsAListOrAGrid() throws Exception {
		HomeScreenActivity home = launch(HomeScreenActivity.class, null);
		home.GoToNews();
		ActivityController<RootScreenActivity> controller = Robolectric
				.buildActivity(RootScreenActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		controller.windowFocusChanged(true);
		RootScreenActivity root = controller.get();
		// Grid style, the starting one, lays a news row out vertically; list style lays it out
		// horizontally.
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) row(newsList(root, 12), 0)).getOrientation());

		root.findViewById(R.id.view_style_popup).performClick();
		popupButton(R.id.list_btn).performClick();
		assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) row(newsList(root, 12), 0)).getOrientation());

		root.findViewById(R.id.view_style_popup).performClick();
		popupButton(R.id.grid_btn).performClick();
		assertEquals(LinearLayout.VERTICAL, ((LinearLayout) row(newsList(root, 12), 0)).getOrientation());
	}
}
