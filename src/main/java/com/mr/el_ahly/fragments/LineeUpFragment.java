/*
 * Shows the two teams' lineups side by side, each with its team image. The caller fills the public
 * lists and image URLs before the view is built; onCreateView hands each list to its own
 * LineUpAdapter and each URL to a NetworkImageView through the shared Volley ImageLoader. It
 * fetches no lineup data itself, and onStart records a screen view.
 */
package com.mr.el_ahly.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.mr.el_ahly.AnalyticsClass;
import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;
import com.mr.el_ahly.adapters.LineUpAdapter;
import com.mr.el_ahly.beans.PlayerBean;
import com.mr.el_ahly.utilites.MyVolley;

import java.util.ArrayList;

public class LineeUpFragment extends Fragment {
	/**
	 * Read only in onCreateView, so a change made after the view is built does not reach the team
	 * images.
	 */
	public String homeImageURL="",visitorImageURL="";
	private ListView  HomeListView;
	private ListView  VisitorListView;
	NetworkImageView homeImage;
	NetworkImageView visitorImage;
	public ImageLoader imageLoader;
	LineUpAdapter homeLineUpAdapter;
	LineUpAdapter visitorLineUpAdapter;
    /**
     * Passed to the adapters by reference in onCreateView, so both lists must be assigned before
     * the view is created.
     */
    public ArrayList<PlayerBean>  homeListData;
    public ArrayList<PlayerBean>  visitorListData;
    Tracker t;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fraagment_lineup, container, false);
		homeImage=(NetworkImageView)rootView.findViewById(R.id.home_team_image);
		visitorImage=(NetworkImageView)rootView.findViewById(R.id.visitor_team_image);
		HomeListView = (ListView)rootView.findViewById(R.id.home_linup_list);
		VisitorListView = (ListView)rootView.findViewById(R.id.visitor_linup_list);
		// Both team images go through the one loader returned by MyVolley.
		imageLoader= MyVolley.getImageLoader();
		homeLineUpAdapter=new LineUpAdapter(getActivity().getApplicationContext(), homeListData);
		visitorLineUpAdapter=new LineUpAdapter(getActivity().getApplicationContext(), visitorListData);
		HomeListView.setAdapter(homeLineUpAdapter);
		VisitorListView.setAdapter(visitorLineUpAdapter);
		// Giving the view a URL and the loader passes the image request to Volley; the image
		// appears when that request completes.
		homeImage.setImageUrl(homeImageURL, imageLoader);
		visitorImage.setImageUrl(visitorImageURL, imageLoader);
		((RootScreenActivity)getActivity()).ShowLineUpTitle();
		return rootView;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Runs on every start, so each return to the lineup screen is counted as a new view.
		t = ((AnalyticsClass) getActivity().getApplication()).getTracker(AnalyticsClass.TrackerName.APP_TRACKER);
		t.setScreenName("Match LineUp Screen");
		t.send(new HitBuilders.AppViewBuilder().build());
	}
	

}
