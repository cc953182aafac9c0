/*
 * Checks the videos list: paging on scroll, what each entry opens, retrying a page after no
 * connection or a server error, and a videos album from the pictures grid listing its own videos.
 * Row counts include the ad rows, one after every fifth video.
 */
package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.mr.el_ahly.utilites.WebService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VideosTest extends AppHarness {

	@Test
	public void videosArePagedAndEachEntryOpensItsLink() throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_Videos);
		// Page 1: ten videos with an ad row after the fifth and the tenth; page 2 adds two.
		ListView list = list(root, R.id.VideosListView, 12);
		assertEquals("YouTube goal", text(row(list, 0), R.id.videoText));
		scrollToEnd(list);
		list = list(root, R.id.VideosListView, 14);
		assertEquals("Video 12", text(row(list, 13), R.id.videoText));

		// Row 0 links to YouTube and opens as an ACTION_VIEW intent carrying its link.
		tap(list, 0);
		Intent youtube = shadowOf(root).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, youtube.getAction());
		assertEquals("https://www.youtube.com/watch?v=abc", youtube.getDataString());

		tap(list, 1);
		assertEquals("https://www.facebook.com/photo.php?v=12345&set=vb.63843132496&type=3&theater",
				shadowOf(root).getNextStartedActivity().getDataString());

		// Row 2 starts nothing; a toast says the video is not available instead.
		tap(list, 2);
		assertEquals(null, shadowOf(root).getNextStartedActivity());
		assertEquals("Sorry this video not available now ....", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPageThatFoundNoConnectionOrFailedLoadsOnTheNextScroll() throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_Videos);
		ListView list = list(root, R.id.VideosListView, 12);
		NetworkInfo network = connectivity().getActiveNetworkInfo();
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		scrollToEnd(list);
		assertEquals("No Internet Connection You don't have internet connection.", ShadowToast.getTextOfLatestToast());
		// Row 12 is the footer after page 1; offline, it stops showing the spinner.
		assertEquals(View.GONE, row(list, 12).getVisibility());

		shadowOf(connectivity()).setActiveNetworkInfo(network);
		WebService.BASE_URL = base + "missing/";
		// Scrolling up first lets the next scrollToEnd reach the end again and retry page 2.
		scrollUp(list);
		scrollToEnd(list);
		waitUntil(() -> pendingRequests() == 0);
		assertEquals("Error : Sorry server is down try again later....", ShadowToast.getTextOfLatestToast());

		WebService.BASE_URL = base;
		scrollUp(list);
		scrollToEnd(list);
		// Page 2 still loads after both failures, so neither one left the list stuck.
		list = list(root, R.id.VideosListView, 14);
		assertEquals("Video 12", text(row(list, 13), R.id.videoText));
	}

	@Test
	public void aVideosAlbumListsItsOwnVideosPaged() throws Exception {
		RootScreenActivity root = openFromHome(R.id.button_Pictures);
		final GridView albums = (GridView) root.findViewById(R.id.gallary_grid_View);
		// The pictures grid shows two albums, and the one at position 1 is a videos album.
		waitUntil(() -> albums.getAdapter().getCount() == 2);
		tap(albums, 1);
		// Album 4 holds eleven videos: ten on page 1, with two ad rows, and one on page 2.
		ListView list = list(root, R.id.VideosListView, 12);
		assertEquals("Album video 1", text(row(list, 0), R.id.videoText));
		scrollToEnd(list);
		list = list(root, R.id.VideosListView, 13);
		assertEquals("Album video 11", text(row(list, 12), R.id.videoText));
	}
}
