/*
 * Builds the side menu. Each section button asks the host RootScreenActivity to show that section,
 * then calls toggle(true) on the activity's sm field. The four social buttons open an outside page
 * with an ACTION_VIEW intent and leave sm alone. All listeners look up the activity through
 * getActivity() at tap time, so the fragment must then be attached to a RootScreenActivity.
 */
package com.mr.el_ahly.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;

public class MenuFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflated without attaching to container, since the fragment manager adds the returned
		// view itself.
		View rootView = inflater.inflate(R.layout.fragment_menu, container,
				false);
		
		//////////////albums//////////////////////
		rootView.findViewById(R.id.Menu_albums_BTN).setOnClickListener(new View.OnClickListener() {
			
			// In the same tap, the section is shown first and toggle(true) is called after it.
			@Override
			public void onClick(View v) {
				((RootScreenActivity)getActivity()).ShowGallary();
				((RootScreenActivity)getActivity()).sm.toggle(true);
			}
		});
		
		//////////////matches//////////////////////
		rootView.findViewById(R.id.Menu_matches_BTN).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((RootScreenActivity)getActivity()).ShowMatch();
						((RootScreenActivity)getActivity()).sm.toggle(true);
					}
				});
		
		//////////////news//////////////////////
		rootView.findViewById(R.id.Menu_news_BTN).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((RootScreenActivity)getActivity()).ShowNews(true);
						((RootScreenActivity)getActivity()).sm.toggle(true);
					}
				});
		
		//////////////shareApp//////////////////////
		rootView.findViewById(R.id.Menu_shareapp_BTN).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((RootScreenActivity)getActivity()).ShowShareApp();
						((RootScreenActivity)getActivity()).sm.toggle(true);
					}
				});
		
		//////////////sms//////////////////////
		rootView.findViewById(R.id.Menu_sms_BTN).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((RootScreenActivity)getActivity()).ShowSms();
					((RootScreenActivity)getActivity()).sm.toggle(true);
				}
			});
		
		//////////////videos//////////////////////
		rootView.findViewById(R.id.Menu_videos_BTN).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((RootScreenActivity)getActivity()).ShowVideos();
					((RootScreenActivity)getActivity()).sm.toggle(true);
				}
			});
		
		//////////////Facebook page//////////////////////
			
				rootView.findViewById(R.id.fb_Menu_BTN).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// ACTION_VIEW with a web URI lets the system pick an app that handles
							// the link, such as a browser, and the host activity starts it.
							Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
									.parse("https://www.facebook.com/exampleclub"));
							getActivity().startActivity(intent);
							}
					});
			
		//////////////Twitter page//////////////////////
				rootView.findViewById(R.id.twitter_Menu_BTN).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
								.parse("https://twitter.com/exampleclub"));
						getActivity().startActivity(intent);
						}
				});
		
		//////////////Instagram page//////////////////////
			
				rootView.findViewById(R.id.insta_Menu_BTN).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
								.parse("http://instagram.com/exampleclub"));
						getActivity().startActivity(intent);
						}
				});
				
		//////////////YouTube page//////////////////////
				
				rootView.findViewById(R.id.youtube_Menu_BTN).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
								.parse("https://www.youtube.com/user/exampleclub"));
						getActivity().startActivity(intent);
						}
				});

		// No state is kept in fields, so a recreated view simply wires every button again.
		return rootView;
	}
}
