/*
 * Routes the app's navigation. onCreate puts the top bar and side menu in place and opens the
 * section named by the launching Intent. Screens then call back into the public Show methods to
 * move on. Sections go through showSection, which empties the back stack before replacing the root
 * container; details go through showDetails, which records the replace on the back stack. Image
 * viewing and app sharing leave for other activities through Intents. The title methods write to
 * topBarFragment, so they only work after onCreate has made it.
 */
package com.mr.el_ahly;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.mr.el_ahly.beans.ImageBean;
import com.mr.el_ahly.beans.PlayerBean;
import com.mr.el_ahly.fragments.GallaryGridFragment;
import com.mr.el_ahly.fragments.ImagesGridFragment;
import com.mr.el_ahly.fragments.LineeUpFragment;
import com.mr.el_ahly.fragments.MatchDeatilsFragment;
import com.mr.el_ahly.fragments.MatchesListFragment;
import com.mr.el_ahly.fragments.MenuFragment;
import com.mr.el_ahly.fragments.NewsDetailsFragment;
import com.mr.el_ahly.fragments.NewsListFragent;
import com.mr.el_ahly.fragments.SMSFragment;
import com.mr.el_ahly.fragments.TopBarFragment;
import com.mr.el_ahly.fragments.VideosFragment;

import java.util.ArrayList;

/**
 * Hosts every section under one top bar, with the side menu beside it. SCREEN_ID, one of
 * HomeScreenActivity's section constants, names the section shown first. Sections replace each
 * other; details are shown over their section, so Back returns to it.
 */
public class RootScreenActivity extends FragmentActivity {

	/**
	 * The sliding menu from the layout, found once in onCreate.
	 */
	public SlidingMenu sm;
	/**
	 * Made in onCreate before any section opens, so the title methods and onWindowFocusChanged can
	 * use it. Fragments also reach it directly, as NewsDetailsFragment does to hide the style
	 * button.
	 */
	public TopBarFragment topBarFragment;
	/**
	 * Where the style button stands on screen, known once the window has focus. The grid/list
	 * popup opens at it.
	 */
	public Point p;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_root_screen);
		sm = (SlidingMenu) findViewById(R.id.sliding_menu);

		// One transaction fills both frames. commit only schedules the work, so these fragments
		// attach when the main looper next runs, not at once.
		topBarFragment = new TopBarFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.top_bar_container, topBarFragment)
				.replace(R.id.menu_frame, new MenuFragment()).commit();

		// equals is called on the constants, so a missing extra (null) is fine. A missing or
		// unknown value matches no branch and leaves the root container empty.
		String screen = getIntent().getStringExtra(HomeScreenActivity.SCREEN_ID);
		if (HomeScreenActivity.MATCHES_ID.equals(screen)) {
			ShowMatch();
		} else if (HomeScreenActivity.VIDEOS_ID.equals(screen)) {
			ShowVideos();
		} else if (HomeScreenActivity.SMS_ID.equals(screen)) {
			ShowSms();
		} else if (HomeScreenActivity.GALLARY_ID.equals(screen)) {
			ShowGallary();
		} else if (HomeScreenActivity.NEWS_ID.equals(screen)) {
			// News always opens as a grid from here; the list style is chosen later through
			// ShowNews(false).
			ShowNews(true);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The style button's view may not exist yet. Then p keeps its old value, which is null
		// until the first time it is found.
		if (hasFocus && topBarFragment.view_style_popup != null) {
			int[] location = new int[2];
			// location receives the x then the y of the view's top-left corner on screen.
			topBarFragment.view_style_popup.getLocationOnScreen(location);
			p = new Point(location[0], location[1]);
		}
	}

	private void showSection(Fragment fragment) {
		// A null name with POP_BACK_STACK_INCLUSIVE pops every entry. Example: Matches, then a
		// match's details, then Videos. Back then leaves the activity instead of going back to
		// those details.
		getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment).commit();
	}

	private void showDetails(Fragment fragment) {
		// The entry has no name, so Back undoes just this one replace and brings the previous
		// screen back. showSection's pop removes these entries when a new section opens.
		getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment)
				.addToBackStack(null).commit();
	}

	public void ShowMatch() {
		showSection(new MatchesListFragment());
	}

	public void ShowVideos() {
		showSection(new VideosFragment());
	}

	public void ShowSms() {
		showSection(new SMSFragment());
	}

	public void ShowGallary() {
		showSection(new GallaryGridFragment());
	}

	public void ShowNews(boolean grid) {
		NewsListFragent fragment = new NewsListFragent();
		// Passed as a public field rather than in arguments, so it is set before the transaction
		// attaches the fragment.
		fragment.is_Grid_View = grid;
		showSection(fragment);
	}

	public void ShowMatchDetails(String matchId) {
		MatchDeatilsFragment fragment = new MatchDeatilsFragment();
		fragment.MATCH_ID = matchId;
		showDetails(fragment);
	}

	public void ShowLineUp(ArrayList<PlayerBean> home, ArrayList<PlayerBean> visitor,
			String homeLogoURL, String visitorLogoURL) {
		LineeUpFragment fragment = new LineeUpFragment();
		fragment.homeListData = home;
		fragment.visitorListData = visitor;
		fragment.homeImageURL = homeLogoURL;
		fragment.visitorImageURL = visitorLogoURL;
		showDetails(fragment);
	}

	public void ShowGallaryImages(String albumID) {
		ImagesGridFragment fragment = new ImagesGridFragment();
		fragment.Album_ID = albumID;
		showDetails(fragment);
	}

	public void ShowGallaryVideos(String albumID) {
		VideosFragment fragment = new VideosFragment();
		fragment.albumID = albumID;
		fragment.setAlbumVideos(true);
		showDetails(fragment);
	}

	public void ShowNewsDetails(String id, ArrayList<String> ids, int position) {
		NewsDetailsFragment fragment = new NewsDetailsFragment();
		// The pager opens on ids.get(position), and the other IDs are the neighbouring pages.
		fragment.IDS = ids;
		fragment.position = position;
		showDetails(fragment);
	}

	public void ShowImageView(ArrayList<ImageBean> images, int position) {
		Intent intent = new Intent(this, ImageDisplayActivity.class);
		// ImageBean is Parcelable, so the whole list fits in the Intent. ImageDisplayActivity must
		// read both values under these same keys.
		intent.putParcelableArrayListExtra("Images_List", images);
		intent.putExtra("position", position);
		startActivity(intent);
	}

	public void ShowShareApp() {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text));
		// The chooser makes the system ask which app to share with each time, under the share_app
		// title.
		startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app)));
	}

	/**
	 * Puts a screen's title on the top bar. Every screen but the news list hides the style button.
	 */
	private void showTitle(int titleId, boolean hideStyleButton) {
		// The title is kept on the fragment as well as shown on the bar.
		topBarFragment.Title = getString(titleId);
		topBarFragment.setTitle(topBarFragment.Title);
		// false leaves the button as it is; it does not show it again. Only ShowNewsTitle passes
		// false.
		if (hideStyleButton) {
			topBarFragment.hideStyleButton(true);
		}
	}

	public void ShowMatchTitle() {
		showTitle(R.string.matches, true);
	}

	public void ShowMatchDetailsTitle() {
		showTitle(R.string.match_details, true);
	}

	public void ShowLineUpTitle() {
		showTitle(R.string.line_up, true);
	}

	public void ShowNewsTitle() {
		showTitle(R.string.news, false);
	}

	public void ShowVideosTitle() {
		showTitle(R.string.videos, true);
	}

	public void ShowGallaryTitle() {
		showTitle(R.string.pictures, true);
	}

	public void ShowShareTitle() {
		showTitle(R.string.sms, true);
	}
}
