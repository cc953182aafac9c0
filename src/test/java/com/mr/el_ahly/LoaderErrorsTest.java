package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.mr.el_ahly.utilites.WebService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoaderErrorsTest extends AppHarness {

	@Test
	public void offlineShowsTheToastAndSendsNoRequest() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		openFromHome(R.id.button_Matches);
		assertEquals("No Internet Connection You don't have internet connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, pendingRequests());
	}

	@Test
	public void serverErrorShowsTheServerIsDownToast() throws Exception {
		WebService.BASE_URL = base + "missing/";
		openFromHome(R.id.button_Pictures);
		waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Error : Sorry server is down try again later....", ShadowToast.getTextOfLatestToast());
	}
}
