/*
 * Shows one match's details screen: it fetches the match JSON for MATCH_ID through Volley, shows
 * the header, and fills the goal lists, the minute-by-minute list and the two starting line-ups.
 * onCreateView binds the views, creates the lists and adapters, and starts loadMatchDetails. The
 * success listener first fills the MatchBean field, then calls showDetails and fillLineUp, which
 * both read that bean, so it must be set first. The refresh button and each response share the
 * list fields and the progress dialog. The dialog is shown before every load and dismissed on each
 * way out.
 */
package com.mr.el_ahly.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mr.el_ahly.AnalyticsClass;
import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;
import com.mr.el_ahly.adapters.GoalsListAdapter;
import com.mr.el_ahly.adapters.MatchDetailsAdapter;
import com.mr.el_ahly.beans.GoalsBean;
import com.mr.el_ahly.beans.MatchBean;
import com.mr.el_ahly.beans.MatchDetailsBean;
import com.mr.el_ahly.beans.PlayerBean;
import com.mr.el_ahly.utilites.ConnectionDetector;
import com.mr.el_ahly.utilites.MyVolley;
import com.mr.el_ahly.utilites.WebService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects its host activity to be a RootScreenActivity and its application to be an
 * AnalyticsClass, since both are cast without checks.
 */
public class MatchDeatilsFragment extends Fragment {

	ArrayList<MatchDetailsBean> ListData;
	private ListView ListView;
	private ListView GoalsTeam;
	LinearLayout goals_match_layout;
	/**
	 * Must be set before the view is created, because onCreateView loads at once using this ID in
	 * the request URL.
	 */
	public String MATCH_ID = "";
	TextView stadium_name, cup_name, match_result_secondteam,
			match_result_firstteam, first_team_name, second_team_name,
			match_status;
	ImageView match_status_image;
	Button lineup_btn, refresh_button;
	ArrayList<GoalsBean> goalsListFirstTeam;
	ArrayList<GoalsBean> goalsListSecondTeam;
	/**
	 * Shown before each load and dismissed by the offline branch, the error listener or the
	 * success listener's finally block, so the screen never stays blocked.
	 */
	ProgressDialog ringProgressDialog;

	GoalsListAdapter goalsListAdapter;
	View footer, header;
	/**
	 * Holds only starting players, split by team ID, and is handed to the line-up screen as is.
	 */
	public ArrayList<PlayerBean> homeListData;
	public ArrayList<PlayerBean> visitorListData;

	/**
	 * Stays null until the first successful response, which is why the line-up click checks for
	 * null.
	 */
	MatchBean bean;
	public ImageLoader imageLoader;
	private MatchDetailsAdapter listAdapter;

	NetworkImageView match_first_team_img;

	NetworkImageView match_second_team_img;
	Tracker t;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_match_details,
				container, false);
		// The dialog cannot be cancelled, so the user is blocked until one of the load callbacks
		// dismisses it.
		ringProgressDialog = ProgressDialog.show(getActivity(),
				"Please wait ...", "Loading data ...", true);
		ringProgressDialog.setCancelable(false);

		ListView = (ListView) rootView.findViewById(R.id.live_match_list);
		GoalsTeam = (ListView) rootView.findViewById(R.id.goals_match_list);
		goals_match_layout = (LinearLayout) rootView
				.findViewById(R.id.goals_match_layout);
		goalsListFirstTeam = new ArrayList<GoalsBean>();
		goalsListSecondTeam = new ArrayList<GoalsBean>();
		ListData = new ArrayList<MatchDetailsBean>();
		
		// The adapter gets the list references here, but refresh later swaps in new lists. The
		// success listener therefore assigns the lists back into the adapter before it notifies
		// it.
		goalsListAdapter = new GoalsListAdapter(getActivity(),
				goalsListFirstTeam,goalsListSecondTeam);
		GoalsTeam.setAdapter(goalsListAdapter);
		
		
		// Uses the application context, not the activity, for this adapter.
		listAdapter = new MatchDetailsAdapter(getActivity()
				.getApplicationContext(), ListData);
		ListView.setAdapter(listAdapter);

		imageLoader = MyVolley.getImageLoader();

		lineup_btn = (Button) rootView.findViewById(R.id.lineup_btn);
		// match_result
		match_result_secondteam = (TextView) rootView
				.findViewById(R.id.match_result_secondteam_details);
		match_result_firstteam = (TextView) rootView
				.findViewById(R.id.match_result_firstteam_details);
		match_status = (TextView) rootView
				.findViewById(R.id.match_status_details);
		match_status_image = (ImageView) rootView
				.findViewById(R.id.match_status_image_details);
		// team_name
		first_team_name = (TextView) rootView
				.findViewById(R.id.first_team_name_details);
		second_team_name = (TextView) rootView
				.findViewById(R.id.second_team_name_details);
		// team_image
		match_first_team_img = (NetworkImageView) rootView
				.findViewById(R.id.match_first_team_img_details);

		match_second_team_img = (NetworkImageView) rootView
				.findViewById(R.id.match_second_team_img_details);

		stadium_name = (TextView) rootView.findViewById(R.id.stadium_name);
		refresh_button = (Button) rootView.findViewById(R.id.refresh_button);
		cup_name = (TextView) rootView.findViewById(R.id.cup_name);

		homeListData = new ArrayList<PlayerBean>();
		visitorListData = new ArrayList<PlayerBean>();

		// Starts the first load only after every view and list exists, because the callbacks write
		// into them.
		loadMatchDetails();

		lineup_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Nothing to show until a response has set the match.
				if (bean == null)
					return;
				((RootScreenActivity) getActivity()).ShowLineUp(
						homeListData,
						visitorListData,
						bean.getHomeLogoURL(),
						bean.getVisitorLogoURL());
			}
		});

		refresh_button.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// New lists are created rather than cleared. The old adapters keep their old
				// references until the next success assigns the new lists, and without these new
				// lists a refresh would append to the previous rows.
				homeListData = new ArrayList<PlayerBean>();
				visitorListData = new ArrayList<PlayerBean>();

				ListData = new ArrayList<MatchDetailsBean>();
				goalsListFirstTeam = new ArrayList<GoalsBean>();
				goalsListSecondTeam = new ArrayList<GoalsBean>();
				// Shows a new dialog for this load. The callback that dismisses it reads the
				// field, so this must happen before loadMatchDetails.
				ringProgressDialog = ProgressDialog.show(getActivity(),
						"Please wait ...", "Loading data ...", true);
				ringProgressDialog.setCancelable(false);
				loadMatchDetails();

			}
		});

		((RootScreenActivity) getActivity()).ShowMatchDetailsTitle();

		return rootView;
	}

	/**
	 * Queues one request, or, when the device is offline, dismisses the dialog already shown and
	 * shows a toast. It shows no dialog itself, so callers must show it first.
	 */
	public void loadMatchDetails() {

		ConnectionDetector cd = new ConnectionDetector(getActivity()
				.getApplicationContext());
		Boolean isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {

			RequestQueue queue = MyVolley.getRequestQueue();
			WebService webService = new WebService();

			// The URL is built from MATCH_ID, and the response arrives later on one of the two
			// listeners created below.
			String URL = webService.getMatchesDetailsURL(MATCH_ID);

			JsonObjectRequest myReq = new JsonObjectRequest(URL, null,
					createMyReqSuccessListener(), createMyReqErrorListener());
			
			queue.add(myReq);
		} else {
			ringProgressDialog.dismiss();
			Toast.makeText(
					getActivity().getApplicationContext(),
					"No Internet Connection You don't have internet connection.",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Dismisses the dialog on any network or server failure. The toast is skipped once the
	 * fragment is detached, because there is no context to show it in.
	 */
	private Response.ErrorListener createMyReqErrorListener() {
		return new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				ringProgressDialog.dismiss();
				if (getActivity() != null && getActivity().getApplicationContext() != null)
					Toast.makeText(
							getActivity().getApplicationContext(),
							"Error : Sorry server is down try again later....",
							Toast.LENGTH_LONG).show();
			}
		};
	}

	/**
	 * Parses one match response in a fixed order: header fields, then goals, then minute-by-minute
	 * events, then the line-up, and last the analytics event. A JSONException at any step skips
	 * the steps after it, but the finally block still dismisses the dialog. A null object
	 * dismisses nothing.
	 */
	private Response.Listener<JSONObject> createMyReqSuccessListener() {
		return new Response.Listener<JSONObject>() {
			public void onResponse(JSONObject object) {
				if (object != null) {
					try {
						// Each response replaces the bean. Fields missing from the JSON are left
						// unset on the new bean.
						bean = new MatchBean();
						if (object.has("ArRoundName")) {
							bean.setArRoundName(object.getString("ArRoundName"));
						}

						if (object.has("EntityType")) {
							bean.setEntityType(object.getString("EntityType"));
						}

						if (object.has("GroupName")) {
							bean.setGroupName(object.getString("GroupName"));
						}

						if (object.has("HomeArCountry")) {
							bean.setHomeArCountry(object
									.getString("HomeArCountry"));
						}

						if (object.has("HomeArName")) {
							bean.setHomeArName(object.getString("HomeArName"));
						}

						if (object.has("HomeFlagURL")) {
							bean.setHomeFlagURL(object.getString("HomeFlagURL"));
						}

						if (object.has("HomeGoals")) {
							bean.setHomeGoals(object.getString("HomeGoals"));
						}

						if (object.has("HomeLogoURL")) {
							bean.setHomeLogoURL(object.getString("HomeLogoURL"));
						}

						if (object.has("HomeTeamID")) {
							bean.setHomeTeamID(object.getString("HomeTeamID"));
						}

						if (object.has("MatchStatusID")) {
							bean.setMatchStatusID(object
									.getString("MatchStatusID"));
						}

						if (object.has("SeasonFullName")) {
							bean.setSeasonFullName(object
									.getString("SeasonFullName"));
						}

						if (object.has("StadiumArName")) {
							bean.setStadiumArName(object
									.getString("StadiumArName"));
						}

						if (object.has("StartDate")) {
							bean.setStartDate(object.getString("StartDate"));
						}

						if (object.has("StatusName")) {
							bean.setStatusName(object.getString("StatusName"));
						}

						if (object.has("VisitorArCountry")) {
							bean.setVisitorArCountry(object
									.getString("VisitorArCountry"));
						}

						if (object.has("VisitorArName")) {
							bean.setVisitorArName(object
									.getString("VisitorArName"));
						}

						if (object.has("VisitorFlagURL")) {
							bean.setVisitorFlagURL(object
									.getString("VisitorFlagURL"));
						}

						if (object.has("VisitorGoals")) {
							bean.setVisitorGoals(object
									.getString("VisitorGoals"));
						}

						if (object.has("VisitorLogoURL")) {
							bean.setVisitorLogoURL(object
									.getString("VisitorLogoURL"));
						}

						if (object.has("VisitorTeamID")) {
							bean.setVisitorTeamID(object
									.getString("VisitorTeamID"));
						}
						
						// Runs before the goal and line-up parsing, because those compare team IDs
						// against this bean's home team ID.
						showDetails();
						
						/**
						 * goals details
						 * */
						if (object.has("Goals")) {
							JSONArray Goals = object.getJSONArray("Goals");
							// An empty Goals array hides the goals section. If the Goals key is
							// missing, the section's visibility is left as it was.
							if (Goals.length() > 0) {
								for (int i = 0; i < Goals.length(); i++) {
									JSONObject obj = Goals.getJSONObject(i);
				                    GoalsBean goalBean = new GoalsBean();
				                    goalBean.setArPlayerName(obj.getString("ArPlayerName"));
				                    goalBean.setMinuteScored(obj.getString("MinuteScored"));
				                    goalBean.setTeamID(obj.getString("TeamID"));
				                    // Splits goals by team, ignoring case. For example, with home
				                    // ID "12" and goals for teams "12", "7" and "12", the first
				                    // list gets two entries and the second gets one. Any team ID
				                    // other than the home one goes to the second list.
				                    if (goalBean.getTeamID()
											.equalsIgnoreCase(
													bean.getHomeTeamID())) {
				                    	goalsListFirstTeam.add(goalBean);
				                    }else{
				                    	goalsListSecondTeam.add(goalBean);
				                    }

									
								}
								// Points the adapter at the current lists, which after a refresh
								// differ from the ones passed to its constructor, and then
								// redraws.
								goalsListAdapter.goalsListFirstTeam = goalsListFirstTeam;
								goalsListAdapter.goalsListSecondTeam = goalsListSecondTeam;
								goalsListAdapter.notifyDataSetChanged();
								goals_match_layout.setVisibility(View.VISIBLE);
							} else {
								goals_match_layout.setVisibility(View.GONE);
							}
						}

						/**
						 * match details
						 * */
						if (object.has("MinByMin")) {
							JSONArray MinByMin = object.getJSONArray("MinByMin");
							// Each event needs all four keys. One missing key throws and aborts
							// the rest of the response handling.
							if (MinByMin.length() > 0) {
								for (int i = 0; i < MinByMin.length(); i++) {

									JSONObject obj = MinByMin.getJSONObject(i);

									MatchDetailsBean detailsBean = new MatchDetailsBean();

									detailsBean.setMinute(obj
											.getString("MinutePlay"));
									detailsBean.setEvent(obj
											.getString("ARPlayName"));
									detailsBean.seteventImage(obj
											.getString("PlayImageURL"));
									detailsBean.setDescription(obj
											.getString("Description"));

									ListData.add(detailsBean);
								}

								listAdapter.ListData = ListData;
								listAdapter.notifyDataSetChanged();
							} else {
								// With no events, a single placeholder row is added, with minute
								// "0", empty event and image, and a fixed description text, so the
								// list is not blank.
								MatchDetailsBean detailsBean = new MatchDetailsBean();
								detailsBean.setMinute("0");
								detailsBean.setEvent("");
								detailsBean.seteventImage("");
								detailsBean.setDescription("لا يوجد بيانات");

								ListData.add(detailsBean);
								listAdapter.ListData = ListData;
								listAdapter.notifyDataSetChanged();
							}
						}

						/**
						 * lineup details
						 * */
						if (object.has("LineUp")) {
							// Runs only when LineUp is present, but it also reads Cards, Goals and
							// Subs. If any of those is missing, the exception skips the rest of
							// the handler, including the analytics event.
							fillLineUp(object.getJSONArray("LineUp"),
									object.getJSONArray("Cards"),
									object.getJSONArray("Goals"),
									object.getJSONArray("Subs"));
						}
						  // Sent only after every parse step above succeeded, and while the
						  // screen is still shown. The action is the match ID and the label is
						  // the two team names joined by a space.
						  if (getActivity() == null)
							  return;
						  Tracker t = ((AnalyticsClass) getActivity().getApplication()).getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
						  t.send(new HitBuilders.EventBuilder()
						      .setCategory("Match Details Screen")
						      .setAction(MATCH_ID)
						      .setLabel(bean.getHomeArName() +" "+bean.getVisitorArName())
						      .build());
					} catch (JSONException e) {
						// Parse errors are only logged, and the views keep whatever earlier steps
						// already set.
						e.printStackTrace();
					} finally {

						ringProgressDialog.dismiss();

					}
				}

			}

		};
	}

	/**
	 * Copies the current bean into the header views. It must run after bean is filled and on the
	 * main thread, which holds for the Volley listener that calls it.
	 */
	public void showDetails() {
		match_result_secondteam.setText(bean.getVisitorGoals());
		match_result_firstteam.setText(bean.getHomeGoals());
		match_status.setText(bean.getStatusName());
		// When the status text matches this fixed value, the status image replaces the text. Any
		// other status shows the text and hides the image.
		if (bean.getStatusName().equals("مباشر")) {
			match_status.setVisibility(View.GONE);
			match_status_image.setVisibility(View.VISIBLE);
		} else {
			match_status.setVisibility(View.VISIBLE);
			match_status_image.setVisibility(View.GONE);
		}
		first_team_name.setText(bean.getHomeArName());
		second_team_name.setText(bean.getVisitorArName());
		// The logos load asynchronously through the shared Volley image loader.
		match_first_team_img.setImageUrl(bean.getHomeLogoURL(), imageLoader);
		match_second_team_img
				.setImageUrl(bean.getVisitorLogoURL(), imageLoader);
		cup_name.setText(bean.getSeasonFullName());
		stadium_name.setText(bean.getStadiumArName());
	}

	/**
	 * Builds the two line-ups from the starting players, then marks goals, yellow cards and
	 * substitutions on them in that order. Each array element is parsed in its own try, so one bad
	 * entry is skipped without stopping the rest.
	 */
	public void fillLineUp(JSONArray lineUp, JSONArray cards, JSONArray goals,
			JSONArray subs) {
		for (int i = 0; i < lineUp.length(); i++) {
			try {

				JSONObject obj = lineUp.getJSONObject(i);
				// Substitutes are skipped entirely, so only starters appear, and later flags can
				// only mark starters.
				Boolean IsSub = obj.getBoolean("IsSub");
				if (!IsSub) {
					PlayerBean detailsBean = new PlayerBean();

					detailsBean.setID(obj.getString("PlayerID"));
					detailsBean.setPlayerName(obj.getString("ArPlayerName"));
					detailsBean.setPlayerImg(obj.getString("PlayerImage"));
					detailsBean.setPlayerNumber(obj.getString("ShirtNumber"));
					// IsSub is false at this point, so each starter begins not marked as out. The
					// subs loop later sets the flag.
					detailsBean.setOut(obj.getBoolean("IsSub"));
					String TeamID = obj.getString("TeamID");
					if (bean.getHomeTeamID().equalsIgnoreCase(TeamID)) {
						homeListData.add(detailsBean);
					} else {

						visitorListData.add(detailsBean);
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();

			}

		}

		// Looks up the scorer by player ID in the list for the goal's team. Inside the inner
		// loops, bean is the player and hides the match field, while the team check outside still
		// uses the match bean.
		for (int i = 0; i < goals.length(); i++) {
			try {

				JSONObject obj = goals.getJSONObject(i);
				String TeamID = obj.getString("TeamID");
				String PlayerID = obj.getString("PlayerID");

				if (TeamID.equalsIgnoreCase(bean.getHomeTeamID())) {
					// Scans the whole list without stopping early, so any duplicate player ID
					// would mark every match.
					for (PlayerBean bean : homeListData) {

						if (bean.getID().equals(PlayerID)) {
							bean.setGoal(true);
						}
					}
				} else {
					for (PlayerBean bean : visitorListData) {
						if (bean.getID().equals(PlayerID)) {
							bean.setGoal(true);
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();

			}

		}

		// Only cards with type "1" set the yellow-card flag. Every other card type leaves players
		// unchanged.
		for (int i = 0; i < cards.length(); i++) {
			try {

				JSONObject obj = cards.getJSONObject(i);
				String TeamID = obj.getString("TeamID");
				String PlayerID = obj.getString("PlayerID");
				String CardTypeID = obj.getString("CardTypeID");

				if (TeamID.equalsIgnoreCase(bean.getHomeTeamID())) {
					for (PlayerBean bean : homeListData) {
						if (bean.getID().equals(PlayerID)
								&& CardTypeID.equals("1")) {

							bean.setYelloCard(true);
						}
					}
				} else {
					for (PlayerBean bean : visitorListData) {
						if (bean.getID().equals(PlayerID)
								&& CardTypeID.equals("1")) {
							bean.setYelloCard(true);
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();

			}

		}

		// Marks the player who left the field, found by OutPlayerID, as out. The incoming
		// substitute is not in the lists.
		for (int i = 0; i < subs.length(); i++) {
			try {

				JSONObject obj = subs.getJSONObject(i);
				String TeamID = obj.getString("TeamID");
				String PlayerID = obj.getString("OutPlayerID");

				if (TeamID.equalsIgnoreCase(bean.getHomeTeamID())) {
					for (PlayerBean bean : homeListData) {
						if (bean.getID().equals(PlayerID)) {
							bean.setOut(true);
						}
					}
				} else {
					for (PlayerBean bean : visitorListData) {
						if (bean.getID().equals(PlayerID)) {
							bean.setOut(true);
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();

			}

		}

	}
	/**
	 * Sends one screen view each time the fragment starts, which happens separately from the match
	 * event sent after a successful load.
	 */
	@Override
	public void onStart() {
		super.onStart();
		 t = ((AnalyticsClass) getActivity().getApplication()).getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
		// Set screen name.
		t.setScreenName("Match Details Screen");
		// Send a screen view.
		t.send(new HitBuilders.AppViewBuilder().build());
	}

}
