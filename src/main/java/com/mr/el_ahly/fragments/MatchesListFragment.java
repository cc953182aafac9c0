/*
 * Shows a list of matches fetched in one request from the web service, and opens a match's details
 * when a row is tapped. onCreateView builds the list with a progress footer that can't be tapped,
 * binds a MatchesListAdapter to matchesList and calls LoadMatches. LoadMatches checks connectivity
 * and queues a Volley request on the queue from MyVolley. The response listener turns each JSON
 * element into a MatchBean, appends it to the same list the adapter holds, and notifies the
 * adapter. The footer is hidden on success, on error and when offline, and onStart reports one
 * screen view each time the fragment starts.
 */
package com.mr.el_ahly.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.mr.el_ahly.adapters.MatchesListAdapter;
import com.mr.el_ahly.beans.MatchBean;
import com.mr.el_ahly.utilites.ConnectionDetector;
import com.mr.el_ahly.utilites.MyVolley;
import com.mr.el_ahly.utilites.WebService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesListFragment extends Fragment {

	private MatchesListAdapter listAdapter;
	/**
	 * Shared by the adapter and the response listener: the listener appends to it and the click
	 * handler reads from it by row position.
	 */
	ArrayList<MatchBean> matchesList;
	View footer;
	Tracker t;

	public MatchesListAdapter getListAdapter() {
		return listAdapter;
	}

	public void setListAdapter(MatchesListAdapter listAdapter) {
		this.listAdapter = listAdapter;
	}

	public ListView getListView() {
		return ListView;
	}

	public void setListView(ListView listView) {
		ListView = listView;
	}

	/**
	 * Shares its name with the ListView type: in casts such as the one in onCreateView the name
	 * means the type, and where a value is expected it means this field.
	 */
	private ListView ListView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_matches_list,
				container, false);
		
		// Inflated without a parent because ListView attaches the footer itself. This progress row
		// stays visible while a request is pending, and can't be tapped.
		footer = inflater.inflate(R.layout.progress_bar, null, false);
		
		// A fresh list on every view creation, so a recreated view starts empty and LoadMatches
		// fetches all matches again rather than adding to old rows.
		matchesList = new ArrayList<MatchBean>();

		ListView = (ListView) rootView.findViewById(R.id.matchisListView);
		ListView.addFooterView(footer, null, false);

		// The host activity must be a RootScreenActivity, or the cast throws ClassCastException.
		// The adapter gets matchesList itself, so rows the listener adds later appear after
		// notifyDataSetChanged.
		listAdapter = new MatchesListAdapter((RootScreenActivity) getActivity(),
				getActivity().getApplicationContext(), matchesList);
		ListView.setAdapter(listAdapter);

		// The request is asynchronous and Volley delivers on the main thread, so no response can
		// run before onCreateView has returned.
		LoadMatches();

		ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions map straight onto matchesList because the list has no header view and
				// its footer is not clickable. Ad rows take positions too.
				MatchBean bean = matchesList.get(position);
				RootScreenActivity rootActivity = (RootScreenActivity) getActivity();
				rootActivity.ShowMatchDetails(bean.getId());
			}
		});
		
		((RootScreenActivity) getActivity()).ShowMatchTitle();

		
		return rootView;
	}

	public void LoadMatches() {
		ConnectionDetector cd = new ConnectionDetector(getActivity()
				.getApplicationContext());

		// Shown before the connectivity check; each outcome below hides it again.
		footer.setVisibility(View.VISIBLE);


		// Check for internet connection
			Boolean isInternetPresent = cd.isConnectingToInternet();
			
			if (isInternetPresent) {
					RequestQueue queue = MyVolley.getRequestQueue();
			
					WebService webService = new WebService();
					
					String URL=webService.getMatchesListURL();
			
					// Volley parses the body as a JSON array and calls the listener below on
					// success or the error listener on failure, both on the main thread, so they
					// can touch views directly.
					JsonArrayRequest myReq = new JsonArrayRequest(URL,
							new Response.Listener<JSONArray>() {
			
								public void onResponse(JSONArray response) {
									footer.setVisibility(View.GONE);
									try {
										for (int i = 0; i < response.length(); i++) {
											final JSONObject object = response
													.getJSONObject(i);
											MatchBean bean = new MatchBean();
											// Each key is read only if present, so a missing key
											// leaves that field at whatever a new MatchBean starts
											// with.
											if (object.has("Id"))
												bean.setId(object.getString("Id"));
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
			
											// The size counts ad rows too. The fifth match makes
											// the size 5 and adds an ad (size 6), and the matches
											// at sizes 7 to 10 bring the next ad at 11. After the
											// first block, an ad follows every four matches.
											matchesList.add(bean);
											
											// every fifth slot gets an empty bean used as an ad row
											if (matchesList.size() % 5 == 0) {
												MatchBean adbean = new MatchBean();
												matchesList.add(adbean);
											}
										}

										// Points the adapter's ListData at the list just filled
										// before notifying, so the adapter renders matchesList.
										listAdapter.ListData = matchesList;

										listAdapter.notifyDataSetChanged();

									} catch (JSONException e) {
										// Beans parsed before the bad element stay in matchesList,
										// and the adapter is told of them.
										e.printStackTrace();
										listAdapter.notifyDataSetChanged();
									}
								}
							}, new Response.ErrorListener() {
			
								// Hides the footer and leaves matchesList as it was; no second
								// request is made.
								public void onErrorResponse(VolleyError error) {
									footer.setVisibility(View.GONE);
									
									// The reply can arrive after the fragment has left its
									// activity, when getActivity() returns null; the toast is then
									// skipped.
									if(getActivity() != null && getActivity().getApplicationContext() != null)
										Toast.makeText(
											getActivity()
													.getApplicationContext(),
											"Error : Sorry server is down try again later....",
											Toast.LENGTH_LONG).show();
								}
							});
			
					// Adds the request to the queue returned by MyVolley; one of the two listeners
					// above runs when it finishes.
					queue.add(myReq);
					
			} else {
				
				// Offline: no request is made, the footer is hidden and the list stays empty until
				// the view is created again.
				footer.setVisibility(View.GONE);
				Toast.makeText(getActivity().getApplicationContext(),
						"No Internet Connection You don't have internet connection.",
						Toast.LENGTH_LONG).show();

			}

		}

	@Override
	public void onStart() {
		super.onStart();
		// Get tracker.
		t = ((AnalyticsClass) getActivity().getApplication()).getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
		t.setScreenName("Match List Screen");
		t.send(new HitBuilders.AppViewBuilder().build());
	}

}
