/*
 * Shows the gallery's albums in a grid and routes a tap on an album to the host activity's image
 * or video screen. onCreateView builds an empty list and an adapter over that same list, then
 * calls LoadAlbumsJson, which checks connectivity and queues one Volley request for the album
 * list. The response handler turns each JSON object into an AlbumBean, appends it to the shared
 * list and refreshes the adapter. Taps and onStart both send analytics to the app tracker.
 */
package com.mr.el_ahly.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.mr.el_ahly.adapters.GallaryGridAdapter;
import com.mr.el_ahly.beans.AlbumBean;
import com.mr.el_ahly.utilites.ConnectionDetector;
import com.mr.el_ahly.utilites.MyVolley;
import com.mr.el_ahly.utilites.WebService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GallaryGridFragment extends Fragment {
	private GridView ListView;
	private GallaryGridAdapter listAdapter;
	boolean loadingMore=false;
    ArrayList<AlbumBean> albumsList;
    View footer ;
    Tracker t;
        
    public GallaryGridAdapter getListAdapter() {
		return listAdapter;
	}

	public void setListAdapter(GallaryGridAdapter listAdapter) {
		this.listAdapter = listAdapter;
	}

	public GridView getListView() {
		return ListView;
	}

	public void setListView(GridView listView) {
		ListView = listView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_gallary_grid, container, false);
		// A new list is made on every view creation, so a recreated view starts empty and loads
		// again instead of showing the old albums twice.
		albumsList= new ArrayList<AlbumBean>();
		ListView= (GridView)rootView.findViewById(R.id.gallary_grid_View);
		// The adapter gets the same list instance the response handler appends to, which is why
		// adding to albumsList and notifying the adapter is enough to show new cells.
		listAdapter= new GallaryGridAdapter(getActivity().getApplicationContext(), albumsList);
		footer=inflater.inflate(R.layout.progress_bar, null,false);
		ListView.setAdapter(listAdapter);
		ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				RootScreenActivity rootActivity=(RootScreenActivity)getActivity();
				// position indexes albumsList directly, which works because the adapter was built
				// on that same list in the same order.
				AlbumBean bean=albumsList.get(position);
				// The type check ignores case; an album whose type matches neither text opens
				// nothing but still sends the analytics event below.
				if(bean.getAlbumType().equalsIgnoreCase("Images Album")){
					rootActivity.ShowGallaryImages(bean.getID());
				}else if(bean.getAlbumType().equalsIgnoreCase("Videos Album")){
					rootActivity.ShowGallaryVideos(bean.getID());
				}
				// Category is the screen name, action the album ID and label the album name, so
				// taps can be grouped per album.
				Tracker t = ((AnalyticsClass) getActivity().getApplication()).getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
				t.send(new HitBuilders.EventBuilder()
			      .setCategory("Albums Screen")
			      .setAction(bean.getID())
			      .setLabel(bean.getAlbumName())
			      .build());
			}
		});
		// The request is asynchronous, so the view is returned and the title shown before any
		// album arrives.
		LoadAlbumsJson();
		((RootScreenActivity)getActivity()).ShowGallaryTitle();
		return rootView;
	}
	
	/**
	 * Only queues the request; results arrive later on the listener, which appends without
	 * clearing, so a second call adds the returned albums again after the first ones.
	 */
	public void LoadAlbumsJson() {
		ConnectionDetector cd = new ConnectionDetector(getActivity().getApplicationContext());
		Boolean isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			RequestQueue queue = MyVolley.getRequestQueue();
			WebService webService = new WebService();
			String URL = webService.getGallaryListURL();
			JsonArrayRequest myReq = new JsonArrayRequest(URL,
			   new Response.Listener<JSONArray>() {
				@Override
				public void onResponse(JSONArray response) {
					try {
						// Parsing json array response
						// loop through each json object
						for (int i = 0; i < response.length(); i++) {
							JSONObject object = response
									.getJSONObject(i);
							AlbumBean bean = new AlbumBean();
							// Each key is copied only when present, so a missing key leaves the
							// bean's default value in place.
							if (object.has("ID"))
								bean.setID(object.getString("ID"));
							if (object.has("AlbumName"))
								bean.setAlbumName(object
										.getString("AlbumName"));
							if (object.has("EntityType"))
								bean.setEntityType(object
										.getString("EntityType"));
							if (object.has("SourceURL"))
								bean.setSourceURL(object
										.getString("SourceURL"));
							if (object.has("ThumbnailURL"))
								bean.setThumbnailURL(object
										.getString("ThumbnailURL"));
							if (object.has("AlbumType"))
								bean.setAlbumType(object
										.getString("AlbumType"));

							// The adapter is refreshed per item; a JSONException at item i ends
							// the loop, so items before i stay shown and the rest are dropped.
							albumsList.add(bean);
							listAdapter.ListData=albumsList;
							listAdapter.notifyDataSetChanged();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					// The error can arrive after the fragment has left its activity, so
					// getActivity() is checked before the toast is built.
					if (getActivity() != null && getActivity().getApplicationContext() != null) {
						Toast.makeText(getActivity().getApplicationContext(), "Error : Sorry server is down try again later....", Toast.LENGTH_LONG).show();
					}
				}
			});
			queue.add(myReq);
		}else{
			// With no connection nothing is queued, and the grid stays empty until LoadAlbumsJson
			// runs again.
			Toast.makeText(getActivity().getApplicationContext(), "No Internet Connection You don't have internet connection.", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so each time the screen becomes visible again it is counted as a
		// new view.
		t = ((AnalyticsClass) getActivity().getApplication()).getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
		t.setScreenName("Albums Screen");
		t.send(new HitBuilders.AppViewBuilder().build());
	}

}
