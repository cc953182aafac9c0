/*
 * Opens each home button in turn and checks the fragment shown, the title in the top bar and
 * whether the news-style button shows.
 */
package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mr.el_ahly.fragments.GallaryGridFragment;
import com.mr.el_ahly.fragments.MatchesListFragment;
import com.mr.el_ahly.fragments.NewsListFragent;
import com.mr.el_ahly.fragments.SMSFragment;
import com.mr.el_ahly.fragments.VideosFragment;

import org.junit.Test;

public class StartTest extends AppHarness {

	@Test
	public void eachHomeButtonOpensItsSectionWithItsTitle() {
		// Parallel arrays: index i pairs a home button with its fragment class and title, and
		// index 4 is News.
		int[] buttons = {R.id.button_Matches, R.id.button_Videos, R.id.Sms_BTN, R.id.button_Pictures, R.id.button_News};
		Class<?>[] sections = {MatchesListFragment.class, VideosFragment.class, SMSFragment.class,
				GallaryGridFragment.class, NewsListFragent.class};
		String[] titles = {"Matches", "Videos", "SMS", "Pictures", "News"};
		for (int i = 0; i < buttons.length; i++) {
			RootScreenActivity root = openFromHome(buttons[i]);
			// isInstance also accepts subclasses of the listed fragment classes.
			assertTrue(sections[i].isInstance(section(root)));
			assertEquals(titles[i], ((TextView) root.findViewById(R.id.ScreenTitleName)).getText().toString());
			// The style button shows on the news list only.
			assertEquals(i == 4 ? View.VISIBLE : View.GONE, root.findViewById(R.id.view_style_popup).getVisibility());
		}
	}
}
