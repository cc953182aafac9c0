/*
 * Shows the home screen: a fragment with a banner ad and five section buttons. Each button calls
 * back into the hosting activity, which starts RootScreenActivity with a SCREEN_ID extra naming
 * the section to open. onCreate sets up MyVolley before the layout and adds the fragment only on a
 * fresh start. onStart sends an analytics screen view each time the screen becomes visible. The
 * fragment casts getActivity() to HomeScreenActivity, so it works only inside this activity.
 */
package com.mr.el_ahly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mr.el_ahly.utilites.MyVolley;

public class HomeScreenActivity extends FragmentActivity{
	/**
	 * SCREEN_ID is the extra key, and the five constants below are the values stored under it; the
	 * GoTo methods differ only in which value they pass.
	 */
	static String SCREEN_ID="SCREEN_ID";
	static String MATCHES_ID="MATCH";
	static String VIDEOS_ID="VIDEOS";
	static String SMS_ID="SMS";
	static String GALLARY_ID="GALLARY_ID";
	static String NEWS_ID="NEWS_ID";

	Tracker tracker;

	RootScreenActivity rootActivity ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs with the application context before the layout and fragment are created.
		MyVolley.init(getApplicationContext());

		setContentView(R.layout.activity_home_screen);

		// When the activity is re-created, the fragment manager restores the earlier fragment
		// itself, so adding another one here would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
			.add(R.id.home_screen_container, new PlaceholderFragment()).commit();
		}

	}


	@Override
	protected void onChildTitleChanged(Activity childActivity,
	                                   CharSequence title) {
		super.onChildTitleChanged(childActivity, title);

	}

	public void GoToMatch(){

		// For example, GoToMatch puts SCREEN_ID -> "MATCH" on the intent, and RootScreenActivity
		// reads it to choose its screen.
		Intent i=new Intent(getApplicationContext(), RootScreenActivity.class);
		i.putExtra(SCREEN_ID, MATCHES_ID);
		startActivity(i);
	}

	public void GoToVideos(){

		Intent i=new Intent(getApplicationContext(), RootScreenActivity.class);
		i.putExtra(SCREEN_ID, VIDEOS_ID);
		startActivity(i);	}


	public void GoToSms(){

		Intent i=new Intent(getApplicationContext(), RootScreenActivity.class);
		i.putExtra(SCREEN_ID, SMS_ID);
		startActivity(i);	
	}

	public void GoToGallary(){

		Intent i=new Intent(getApplicationContext(), RootScreenActivity.class);
		i.putExtra(SCREEN_ID, GALLARY_ID);
		startActivity(i);	
	}
	public void GoToNews(){
		Intent i=new Intent(getApplicationContext(), RootScreenActivity.class);
		i.putExtra(SCREEN_ID, NEWS_ID);
		startActivity(i);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// The application object is cast to AnalyticsClass, so the app must run with that class.
		// Because this is onStart, coming back from a section screen sends another view hit.
		tracker = ((AnalyticsClass)getApplication()).getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
		tracker.setScreenName("Home Screen");
		tracker.send(new HitBuilders.AppViewBuilder().build());
	}


	@Override
	protected void onResume() {
		super.onResume();
	}
	public static class PlaceholderFragment extends Fragment {

		AdView adView;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_home_screen, container, false);
			// The banner is built in code and added to ads_layout, so the inflated layout must
			// contain a LinearLayout with that id. The ad unit id is read from string resources.
			adView = new AdView(getActivity());

			adView.setAdSize(AdSize.BANNER);

			adView.setAdUnitId(getActivity().getResources().getString(R.string.Main_Form_sponsor));

			LinearLayout layout = ((LinearLayout)rootView.findViewById(R.id.ads_layout)) ;

			layout.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);

			return rootView;
		}

		@Override
		public void onViewCreated(View view, Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);



			// Listeners are attached after onCreateView has returned the inflated root, so every
			// button id must exist in fragment_home_screen.
			view.findViewById(R.id.button_Matches).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					goToMatches();
				}
			});
			view.findViewById(R.id.button_Videos).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					goToVideos();
				}
			});
			view.findViewById(R.id.Sms_BTN).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					goToSMS();
				}
			});
			view.findViewById(R.id.button_Pictures).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					goToGallary();
				}
			});
			view.findViewById(R.id.button_News).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					goToNews();
				}
			});

		}

		/**
		 * The cast fails if the fragment is hosted by another activity. getActivity() returns null
		 * once the fragment is detached.
		 */
		public void goToMatches() {
			((HomeScreenActivity)getActivity()).GoToMatch();

		}
		public void goToVideos() {
			((HomeScreenActivity)getActivity()).GoToVideos();
		}
		public void goToSMS() {
			((HomeScreenActivity)getActivity()).GoToSms();
		}
		public void goToGallary() {
			((HomeScreenActivity)getActivity()).GoToGallary();
		}
		public void goToNews() {
			((HomeScreenActivity)getActivity()).GoToNews();
		}

		public interface HomeInterface{
			public void showMatches();
		}
	}


}
