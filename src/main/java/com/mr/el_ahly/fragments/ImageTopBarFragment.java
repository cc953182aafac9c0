package com.mr.el_ahly.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mr.el_ahly.R;

/**
 * The image viewer's top bar. ImageDisplayActivity keeps image_url and albume_name current as
 * pages bind; the share button shares that URL with the album name.
 */
public class ImageTopBarFragment extends Fragment {
	public String image_url = "";
	public String albume_name = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_image_topbar, container, false);
		rootView.findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, albume_name);
				sendIntent.putExtra(Intent.EXTRA_TEXT, albume_name + " " + image_url);
				startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
			}
		});
		return rootView;
	}
}
