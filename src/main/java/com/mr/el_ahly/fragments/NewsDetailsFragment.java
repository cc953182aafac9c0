/*
 * Shows news items in a swipeable pager. onCreateView gives the PagedView an adapter over IDS,
 * jumps to the page at position, and sets the top bar through RootScreenActivity. For each page
 * view, the adapter calls LoadNewsDetailsJson. That method checks connectivity, sends one Volley
 * request, and fills the page's title, date, image and summary from the JSON answer. A failure
 * only shows a toast. onStart reports a screen view to the app's tracker.
 */
package com.mr.el_ahly.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mr.el_ahly.AnalyticsClass;
import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;
import com.mr.el_ahly.utilites.ConnectionDetector;
import com.mr.el_ahly.utilites.MyVolley;
import com.mr.el_ahly.utilites.WebService;

import greendroid.widget.PagedAdapter;
import greendroid.widget.PagedView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through the news items named by IDS, one page per ID, starting at position. Each page
 * loads its item from the web service when it is shown. IDS and position must be set before the
 * view is created.
 */
public class NewsDetailsFragment extends Fragment {

	/**
	 * RootScreenActivity.ShowNewsDetails fills this list. If it stays empty, the pager has no
	 * pages.
	 */
	public ArrayList<String> IDS = new ArrayList<String>();
	public int position = 0;
	/**
	 * Set in onStart from the application's shared tracker.
	 */
	Tracker t;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_news_details,
				container, false);

		PagedView pagedView = (PagedView) rootView.findViewById(R.id.paged_view);
		pagedView.setAdapter(new NewsPagesAdapter());
		// position goes to the pager as it is, with no range check here.
		pagedView.scrollToPage(position);

		// The style button only acts on the news list.
		((RootScreenActivity) getActivity()).topBarFragment
				.hideStyleButton(true);
		((RootScreenActivity) getActivity()).ShowNewsTitle();

		return rootView;
	}

	private class NewsPagesAdapter extends PagedAdapter {

		@Override
		public int getCount() {
			return IDS.size();
		}

		@Override
		public Object getItem(int position) {
			// The item is the ID string itself.
			return IDS.get(position);
		}

		@Override
		public long getItemId(int position) {
			// A page's ID is its index.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view for each page, so an answer that comes after the page was left fills
			// a view that is no longer shown.
			View page = getActivity().getLayoutInflater().inflate(
					R.layout.news_details_page, parent, false);
			// A request is sent every time the pager asks for this page's view, because
			// convertView is never reused. Paging back to a page can load its item again.
			LoadNewsDetailsJson(IDS.get(position), page);
			return page;
		}
	}

	public void LoadNewsDetailsJson(String id, final View page) {
		// The application context is used for the connectivity check.
		ConnectionDetector cd = new ConnectionDetector(getActivity()
				.getApplicationContext());

		// Check for internet connection
		Boolean isInternetPresent = cd.isConnectingToInternet();

		// When offline, no request is sent and the page keeps its layout's contents.
		if (isInternetPresent) {
			// This is the shared queue from MyVolley. MyVolley.init must have run first, or this
			// is null.
			RequestQueue queue = MyVolley.getRequestQueue();

			WebService webService = new WebService();

			String URL = webService.getNewsDetailsURL(id);

			// A GET with no body. Volley runs both listeners on the main thread, so they can touch
			// the page's views.
			JsonObjectRequest myReq = new JsonObjectRequest(URL, null,
					new Response.Listener<JSONObject>() {

						public void onResponse(JSONObject object) {
							try {
								// Each key is optional. A missing key leaves that view as the
								// layout has it.
								if (object.has("Title"))
									((TextView) page.findViewById(R.id.news_details_title))
											.setText(object.getString("Title"));
								if (object.has("Date"))
									((TextView) page.findViewById(R.id.news_details_date))
											.setText(object.getString("Date"));
								if (object.has("ImageURL"))
									((NetworkImageView) page.findViewById(R.id.news_details_image))
											.setImageUrl(object.getString("ImageURL"),
													MyVolley.getImageLoader());
								if (object.has("Summary"))
									((TextView) page.findViewById(R.id.news_details_summary))
											.setText(object.getString("Summary"));
							} catch (JSONException e) {
								// A JSONException stops the filling at that key, and views already
								// set keep their text.
								e.printStackTrace();
							}
						}
					}, new Response.ErrorListener() {

						public void onErrorResponse(VolleyError error) {
							// The answer can arrive after the fragment has left its activity.
							// getActivity is then null, and no toast is shown.
							if (getActivity() != null && getActivity().getApplicationContext() != null)
								Toast.makeText(
										getActivity().getApplicationContext(),
										"Error : Sorry server is down try again later....",
										Toast.LENGTH_LONG).show();
						}
					});

			// The request goes on the queue; this method returns before any answer comes.
			queue.add(myReq);

		} else if (getActivity().getApplicationContext() != null) {

			// Shown when isConnectingToInternet reports false.
			Toast.makeText(getActivity().getApplicationContext(),
					"No Internet Connection You don't have internet connection.",
					Toast.LENGTH_LONG).show();

		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Get tracker.
		t = ((AnalyticsClass) getActivity().getApplication())
				.getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
		// onStart runs on every start, so each return to this screen counts another view.
		t.setScreenName("News Details Screen");
		t.send(new HitBuilders.AppViewBuilder().build());
	}
}
