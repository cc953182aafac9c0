/*
 * Shows a paged news feed that mixes news items and match items, loading the next page whenever
 * the end of the list comes into view. onCreateView builds the list with a progress footer that
 * can't be tapped and binds a NewsGridAdapter to ListNews. It also sets a scroll listener that
 * advances page and calls LoadNewsJson. Each response appends parsed beans and ad rows to
 * ListNews, or marks the feed finished when a page comes back empty. loadingMore, isMoreData, page
 * and the footer's visibility are shared by the scroll listener and the response handlers, and
 * together decide whether another request may start.
 */
package com.mr.el_ahly.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mr.el_ahly.AnalyticsClass;
import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;
import com.mr.el_ahly.adapters.NewsGridAdapter;
import com.mr.el_ahly.beans.NewsBean;
import com.mr.el_ahly.utilites.ConnectionDetector;
import com.mr.el_ahly.utilites.MyVolley;
import com.mr.el_ahly.utilites.WebService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsListFragent extends Fragment {

	private NewsGridAdapter listAdapter;
	/**
	 * loadingMore is true while a page request is pending, and after one failed until the user
	 * scrolls again or the list is shown anew. isMoreData turns false after an empty page and ends
	 * paging.
	 */
	boolean loadingMore = false;
	boolean isMoreData = true;
	/**
	 * Created once per fragment instance, so items and page survive a recreated view; onCreateView
	 * binds a new adapter to the same list instead of fetching from the start.
	 */
	ArrayList<NewsBean> ListNews = new ArrayList<NewsBean>();
	View footer;
	/**
	 * The last page requested; it starts at 0, so the first request asks for page 1.
	 */
	int page = 0;

	public NewsGridAdapter getListAdapter() {
		return listAdapter;
	}

	public void setListAdapter(NewsGridAdapter listAdapter) {
		this.listAdapter = listAdapter;
	}

	public ListView getListView() {
		return ListView;
	}

	public void setListView(ListView listView) {
		ListView = listView;
	}

	private ListView ListView;
	/**
	 * Read only when onCreateView builds the adapter, so a change takes effect the next time the
	 * view is created.
	 */
	public boolean is_Grid_View = true;
	Tracker t;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_matches_list,
				container, false);

		// //////////show style button////////////////////
		((RootScreenActivity) getActivity()).topBarFragment
				.hideStyleButton(false);
		
		// A view shown again after a page failed: no request is out, so the page is asked again.
		if (footer != null && footer.getVisibility() == View.GONE)
			loadingMore = false;
		// A new footer for each view, since the old one belongs to the old ListView. The check
		// above reads the old footer before this line replaces it.
		footer = inflater.inflate(R.layout.progress_bar, null, false);

		ListView = (ListView) rootView.findViewById(R.id.matchisListView);
		// Added before setAdapter, as older ListView versions require, and not clickable.
		// totalItemCount in onScroll includes this row.
		ListView.addFooterView(footer, null, false);
		
		listAdapter = new NewsGridAdapter((RootScreenActivity) getActivity(),
				getActivity().getApplicationContext(), ListNews, is_Grid_View);
		ListView.setAdapter(listAdapter);

		ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				RootScreenActivity rootActivity = (RootScreenActivity) getActivity();
				// Positions map onto ListNews because there is no header and the footer can't be
				// tapped; ad rows count as positions too.
				NewsBean bean = ListNews.get(position);
				if (!bean.getEntityType().equalsIgnoreCase("MatchItem")) {

					// Collects the IDs from the tapped item to the end of the list, skipping empty
					// ones, and passes index 0, which is the tapped item when its ID is not empty.
					// For example, a tap at position 3 with an empty ID at position 5 gives the
					// IDs of positions 3, 4, 6 and onward.
					ArrayList<String> listIDS = new ArrayList<String>();
					for (int i = position; i < ListNews.size(); i++) {
						NewsBean tempbean = ListNews.get(i);
						if (!tempbean.getID().equalsIgnoreCase("")) {
							listIDS.add(tempbean.getID());
						}
					}
					rootActivity.ShowNewsDetails(bean.getID(), listIDS, 0);
				} else {
					// Match items carry their id in matchId, filled from the Id key, not in ID.
					rootActivity.ShowMatchDetails(bean.getMatchId());
				}
			}
		});

		// loads the next page once the end of the list comes into view
		ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView arg0, int arg1) {
				// The footer is hidden while no request is out, so a page that failed is asked
				// again once the user scrolls.
				if (footer.getVisibility() == View.GONE)
					loadingMore = false;
			}

			@Override
			public void onScroll(AbsListView arg0, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Example: 10 as first visible, 6 visible rows and 16 in total (15 items plus the
				// footer) give lastItem 16, equal to the total, so the footer is on screen. With
				// an empty list the footer alone makes the total 1, which starts page 1.
				final int lastItem = firstVisibleItem + visibleItemCount;
				if (totalItemCount != 0) {
					if (lastItem == totalItemCount) {
						// loadingMore keeps repeated onScroll calls from queuing the same page
						// twice; isMoreData stops all requests after an empty page.
						if (!loadingMore && isMoreData) {
							loadingMore = true;
							// The page is advanced before the request and goes back if the
							// request fails.
							page++;
							LoadNewsJson(page);
						}
					}
				}
			}
		});


		((RootScreenActivity) getActivity()).ShowNewsTitle();

		return rootView;
	}

	/**
	 * Expects page to be advanced already by the caller. When the request fails or the device is
	 * offline, it undoes that step so the same page is asked for again.
	 */
	public void LoadNewsJson(int page) {
		ConnectionDetector cd = new ConnectionDetector(getActivity()
				.getApplicationContext());

		footer.setVisibility(View.VISIBLE);

		// Check for internet connection
		Boolean isInternetPresent = cd.isConnectingToInternet();

		if (isInternetPresent) {
			RequestQueue queue = MyVolley.getRequestQueue();

			WebService webService = new WebService();

			String URL = webService.getNewsListURL(page);

			JsonArrayRequest myReq = new JsonArrayRequest(URL,
					new Response.Listener<JSONArray>() {

						public void onResponse(JSONArray response) {
							// Cleared on any successful response, empty or not, so the next scroll
							// to the end may request again unless isMoreData is turned off below.
							loadingMore = false;
							footer.setVisibility(View.GONE);
							try {
								if (response.length() != 0) {
									for (int i = 0; i < response.length(); i++) {
										final JSONObject object = response
												.getJSONObject(i);
										NewsBean bean = new NewsBean();

										if (object.has("EntityType"))
											bean.setEntityType(object
													.getString("EntityType"));
										// EntityType decides how the rest of the object is read:
										// MatchItem objects fill the match fields, anything else
										// the news fields.
										if (bean.getEntityType().equalsIgnoreCase(
												"MatchItem")) {
											if (object.has("Id"))
												bean.setMatchId(object
														.getString("Id"));
											if (object.has("ArRoundName"))
												bean.setArRoundName(object
														.getString("ArRoundName"));
											if (object.has("EntityType"))
												bean.setEntityType(object
														.getString("EntityType"));
											if (object.has("GroupName"))
												bean.setGroupName(object
														.getString("GroupName"));
											if (object.has("HomeArCountry"))
												bean.setHomeArCountry(object
														.getString("HomeArCountry"));
											if (object.has("HomeArName"))
												bean.setHomeArName(object
														.getString("HomeArName"));
											if (object.has("HomeFlagURL"))
												bean.setHomeFlagURL(object
														.getString("HomeFlagURL"));
											if (object.has("HomeGoals"))
												bean.setHomeGoals(object
														.getString("HomeGoals"));
											if (object.has("HomeLogoURL"))
												bean.setHomeLogoURL(object
														.getString("HomeLogoURL"));
											if (object.has("HomeTeamID"))
												bean.setHomeTeamID(object
														.getString("HomeTeamID"));
											if (object.has("MatchStatusID"))
												bean.setMatchStatusID(object
														.getString("MatchStatusID"));
											if (object.has("SeasonFullName"))
												bean.setSeasonFullName(object
														.getString("SeasonFullName"));
											if (object.has("StadiumArName"))
												bean.setStadiumArName(object
														.getString("StadiumArName"));
											if (object.has("StartDate"))
												bean.setStartDate(object
														.getString("StartDate"));
											if (object.has("StatusName"))
												bean.setStatusName(object
														.getString("StatusName"));
											if (object.has("VisitorArCountry"))
												bean.setVisitorArCountry(object
														.getString("VisitorArCountry"));
											if (object.has("VisitorArName"))
												bean.setVisitorArName(object
														.getString("VisitorArName"));
											if (object.has("VisitorFlagURL"))
												bean.setVisitorFlagURL(object
														.getString("VisitorFlagURL"));
											if (object.has("VisitorGoals"))
												bean.setVisitorGoals(object
														.getString("VisitorGoals"));
											if (object.has("VisitorLogoURL"))
												bean.setVisitorLogoURL(object
														.getString("VisitorLogoURL"));
											if (object.has("VisitorTeamID"))
												bean.setVisitorTeamID(object
														.getString("VisitorTeamID"));
										} else {
											if (object.has("ID"))
												bean.setID(object
														.getString("ID"));
											if (object.has("Date"))
												bean.setDate(object
														.getString("Date"));
											if (object.has("ImageURL"))
												bean.setImageURL(object
														.getString("ImageURL"));
											if (object.has("NewsHeaders"))
												bean.setNewsHeaders(object
														.getString("NewsHeaders"));
											if (object.has("Summary"))
												bean.setSummary(object
														.getString("Summary"));
											if (object.has("Title"))
												bean.setTitle(object
														.getString("Title"));
										}
										ListNews.add(bean);
										// every fifth slot gets an empty bean used as an ad row
										if (ListNews.size() % 5 == 0) {
											NewsBean adbean = new NewsBean();
											ListNews.add(adbean);
										}
									}
									listAdapter.ListData = ListNews;
									listAdapter.notifyDataSetChanged();
								} else {
									// An empty page ends paging for this fragment instance;
									// nothing here sets isMoreData back to true.
									isMoreData = false;
								}

							} catch (JSONException e) {
								// Beans added before the bad element stay in ListNews, and the
								// adapter is told of them.
								e.printStackTrace();
								listAdapter.notifyDataSetChanged();
							}
						}
					}, new Response.ErrorListener() {

						public void onErrorResponse(VolleyError error) {
							footer.setVisibility(View.GONE);
							if (getActivity() != null && getActivity().getApplicationContext() != null)
								Toast.makeText(
										getActivity().getApplicationContext(),
										"Error : Sorry server is down try again later....",
										Toast.LENGTH_LONG).show();
							// Holds the flag so that onScroll, still seeing the end, does not ask
							// again at once. onScrollStateChanged clears it on the next scroll
							// because the footer is now hidden.
							loadingMore = true;
							// The qualified name is needed because the parameter page hides the
							// field here. A failed page 2 sets the field back to 1, and the next
							// trigger asks for 2 again.
							NewsListFragent.this.page--;
						}
					});

			queue.add(myReq);

		} else if (getActivity().getApplicationContext() != null) {

			footer.setVisibility(View.GONE);
			// this. reaches the field, since the parameter page hides it.
			this.page--;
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
		t.setScreenName("News List Screen");
		t.send(new HitBuilders.AppViewBuilder().build());
	}
}
