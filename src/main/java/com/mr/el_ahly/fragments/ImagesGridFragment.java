/*
 * Shows one album's images in a paged grid, loading more pages as the user scrolls to the end. The
 * caller sets Album_ID; onCreateView requests page 1, and the scroll listener asks for the next
 * page when the last cell is visible and no request is pending. loadingMore and page are shared
 * between the listener and the request callbacks: page is advanced before a request and stepped
 * back when it fails or cannot be sent. Each response appends ImageBeans to the list the adapter
 * reads, and a tap hands that whole list and the position to the host activity.
 */
package com.mr.el_ahly.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import com.mr.el_ahly.adapters.ImagesGridAdapter;
import com.mr.el_ahly.beans.ImageBean;
import com.mr.el_ahly.utilites.ConnectionDetector;
import com.mr.el_ahly.utilites.MyVolley;
import com.mr.el_ahly.utilites.WebService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImagesGridFragment extends Fragment {
	private GridView ListView;
	private ImagesGridAdapter listAdapter;
	boolean loadingMore = false;
	ArrayList<ImageBean> Images_List;
	Tracker t;
	/**
	 * The number of the page asked for last; LoadAlbumsJson builds the URL from its current value.
	 */
	int page = 1;
	/**
	 * Read when each URL is built, so it must be set before onCreateView runs, since the first
	 * request is sent there.
	 */
	public String Album_ID="";

	public ImagesGridAdapter getListAdapter() {
		return listAdapter;
	}

	public void setListAdapter(ImagesGridAdapter listAdapter) {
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
		View rootView = inflater.inflate(R.layout.fragment_images_grid,container, false);
		Images_List = new ArrayList<ImageBean>();
		// Starts true so the scroll listener, which can fire while page 1 is still loading, does
		// not ask for page 2 early; the first response or failure sets it back to false.
		loadingMore = true;
		page = 1;
		ListView = (GridView) rootView.findViewById(R.id.images_grid_View);
		listAdapter = new ImagesGridAdapter(getActivity().getApplicationContext(), Images_List);
		ListView.setAdapter(listAdapter);
		ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				RootScreenActivity rootActivity = (RootScreenActivity) getActivity();
				// The full list and position are passed, so the image viewer gets every image
				// loaded so far, not just the tapped one.
				rootActivity.ShowImageView(Images_List, position);
			}
		});
		ListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				// Example: with 20 images loaded, first visible 12 and 8 visible, lastInScreen is
				// 20, equal to totalItemCount, so the next page is asked for if nothing is
				// loading.
				int lastInScreen = firstVisibleItem + visibleItemCount;
				// load the next page once the last item is visible
				if (totalItemCount != 0&& (lastInScreen == totalItemCount)) {
					if (!loadingMore) {
						loadingMore = true;
						// page is advanced before the call because the URL is built from it inside
						// LoadAlbumsJson.
						page++;
						LoadAlbumsJson();
					}
				}
			}
		});
		LoadAlbumsJson();
		((RootScreenActivity) getActivity()).ShowGallaryTitle();

		return rootView;
	}

	public void LoadAlbumsJson() {
		ConnectionDetector cd = new ConnectionDetector(getActivity()
				.getApplicationContext());
		Boolean isInternetPresent = cd.isConnectingToInternet();
		if (isInternetPresent) {
			RequestQueue queue = MyVolley.getRequestQueue();
			WebService webService = new WebService();
			String URL = webService.getAlbumIagesListURL(page, Album_ID);
			JsonArrayRequest myReq = new JsonArrayRequest(URL,
					new Response.Listener<JSONArray>() {
						@Override
						public void onResponse(JSONArray response) {
							// Cleared before parsing, so even a JSONException leaves the next
							// scroll to the end free to ask for another page.
							loadingMore = false;
							try {
								// Parsing json array response
								// loop through each json object
								for (int i = 0; i < response.length(); i++) {
									JSONObject object = response.getJSONObject(i);
									ImageBean bean = new ImageBean();
									if (object.has("ID"))
										bean.setID(object.getString("ID"));
									if (object.has("AlbumName"))
										bean.setAlbumName(object.getString("AlbumName"));
									if (object.has("SourceURL"))
										bean.setSourceURL(object.getString("SourceURL"));
									if (object.has("ThumbnailURL"))
										bean.setThumbnailURL(object.getString("ThumbnailURL"));
									if (object.has("FileName"))
										bean.setFileName(object.getString("FileName"));
									// New images go after earlier pages, so positions already
									// shown do not shift as more pages arrive.
									Images_List.add(bean);
									listAdapter.ListData = Images_List;
									listAdapter.notifyDataSetChanged();
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							if (getActivity() != null && getActivity().getApplicationContext() != null) {
								Toast.makeText(getActivity()
										.getApplicationContext(),
										"Error : Sorry server is down try again later....",
										Toast.LENGTH_LONG).show();
							}
							// After an error the page goes back, so the next scroll to the end
							// asks for it again.
							loadingMore = false;
							page--;
						}
					});
			queue.add(myReq);
		} else {
			// No request is sent, so the page goes back and the next scroll to the end asks for it
			// again.
			loadingMore = false;
			page--;
			Toast.makeText(getActivity().getApplicationContext(),
					"No Internet Connection You don't have internet connection.",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so each return to this screen is counted as a new view.
		t = ((AnalyticsClass) getActivity().getApplication())
				.getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
		t.setScreenName("Images List Screen");
		t.send(new HitBuilders.AppViewBuilder().build());
	}

}
