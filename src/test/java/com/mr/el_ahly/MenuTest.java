/*
 * Checks the side menu: the menu button toggles it, each entry switches to its section and closes
 * the menu, sharing opens a chooser around a plain-text intent, and each social button opens its
 * page.
 */
package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mr.el_ahly.fragments.GallaryGridFragment;
import com.mr.el_ahly.fragments.MatchesListFragment;
import com.mr.el_ahly.fragments.NewsListFragent;
import com.mr.el_ahly.fragments.SMSFragment;
import com.mr.el_ahly.fragments.VideosFragment;

import org.junit.Test;

public class MenuTest extends AppHarness {

	/**
	 * GONE means the menu is closed, VISIBLE that it is open.
	 */
	static int menuVisibility(RootScreenActivity root) {
		return root.findViewById(R.id.menu_frame).getVisibility();
	}

	@Test
	public void menuButtonOpensAndClosesTheMenuAndEntriesSwitchSection() {
		RootScreenActivity root = openFromHome(R.id.button_Matches);
		assertEquals(View.GONE, menuVisibility(root));
		root.findViewById(R.id.menuBtn).performClick();
		assertEquals(View.VISIBLE, menuVisibility(root));
		root.findViewById(R.id.menuBtn).performClick();
		assertEquals(View.GONE, menuVisibility(root));

		// Parallel arrays: entry i must bring up a fragment of class sections[i].
		int[] entries = {R.id.Menu_videos_BTN, R.id.Menu_sms_BTN, R.id.Menu_albums_BTN, R.id.Menu_news_BTN, R.id.Menu_matches_BTN};
		Class<?>[] sections = {VideosFragment.class, SMSFragment.class, GallaryGridFragment.class,
				NewsListFragent.class, MatchesListFragment.class};
		for (int i = 0; i < entries.length; i++) {
			// Reopens the menu each turn, since choosing an entry closes it.
			root.findViewById(R.id.menuBtn).performClick();
			root.findViewById(entries[i]).performClick();
			assertTrue(sections[i].isInstance(section(root)));
			assertEquals(View.GONE, menuVisibility(root));
		}
	}

	@Test
	public void shareAppAndSocialLinks() {
		RootScreenActivity root = openFromHome(R.id.button_News);
		root.findViewById(R.id.menuBtn).performClick();
		root.findViewById(R.id.Menu_shareapp_BTN).performClick();
		// The share button starts a chooser whose EXTRA_INTENT holds the actual share intent.
		Intent chooser = shadowOf(root).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals(root.getString(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(View.GONE, menuVisibility(root));

		// Parallel to addresses: each button must start an ACTION_VIEW intent with the address at
		// the same index.
		int[] links = {R.id.fb_Menu_BTN, R.id.twitter_Menu_BTN, R.id.insta_Menu_BTN, R.id.youtube_Menu_BTN};
		String[] addresses = {"https://www.facebook.com/exampleclub", "https://twitter.com/exampleclub",
				"http://instagram.com/exampleclub", "https://www.youtube.com/user/exampleclub"};
		for (int i = 0; i < links.length; i++) {
			// performClick runs the listener even though the menu is GONE again after sharing, so
			// the links are clicked without reopening it.
			root.findViewById(links[i]).performClick();
			Intent link = shadowOf(root).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals(addresses[i], link.getDataString());
		}
	}
}
