/*
 * Feeds an AdapterView with VideosBean rows, placing a banner ad at positions 5, 10, 15 and so on,
 * and a video cell everywhere else. getItemViewType picks the kind from the position alone.
 * getView either builds an AdView or inflates the video layout once, keeping its thumbnail and
 * text views in a VideoHolder tag. Each video row then loads its thumbnail through the shared
 * Volley loader and shows the file name.
 */
package com.mr.el_ahly.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;
import com.mr.el_ahly.beans.VideosBean;
import com.mr.el_ahly.utilites.MyVolley;

import java.util.ArrayList;

public class VideosListAdapter extends BaseAdapter {
	private RootScreenActivity mActivity;
	private Context context;
	/**
	 * The caller's own list, read on every call, so changes need notifyDataSetChanged.
	 */
	public ArrayList<VideosBean> ListData;
	private ImageLoader imageLoader;

	public VideosListAdapter(RootScreenActivity activity, Context context,
			ArrayList<VideosBean> ListData) {
		this.context = context;
		this.ListData = ListData;
		mActivity = activity;
		if (context != null) {
			imageLoader = MyVolley.getImageLoader();
		}
	}

	@Override
	public int getCount() {
		return ListData.size();
	}

	@Override
	public Object getItem(int position) {
		return ListData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Covers the two kinds returned by getItemViewType, so recycled views only come back to
		// rows of the same kind.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: position 0 is a video cell, position 5 is an ad, and position 6 is a video cell
		// again. The video at position 5 is never shown.
		if (position % 5 == 0 && position != 0) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (getItemViewType(position) == 1) {

			// advertisement view
			if (convertView instanceof AdView) {
				// Just reuse the previous AdView for the new video data.
			} else {
				// Otherwise create a new AdView.
				convertView = new AdView(mActivity);
				AdView adView = (AdView) convertView;
				adView.setAdSize(AdSize.BANNER);
				// The ad unit id comes from a different string resource than the news top banner.
				// The request is made only when the view is first created.
				adView.setAdUnitId(context.getResources().getString(
						R.string.News_Middle_ADMOB_PUBLISHER_ID));

					// Initiate an AdRequest.
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}

		}else{
			VideoHolder holder = null;
		// Only an empty slot is inflated. A recycled slot here is a video cell, so its tag is
		// always a VideoHolder.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater
					.inflate(R.layout.videos_list_cell, parent, false);
			holder = new VideoHolder();
			holder.VideoImage = (NetworkImageView) convertView
					.findViewById(R.id.videoViewThumnail);
			holder.MatchText = (TextView) convertView
					.findViewById(R.id.videoText);

			convertView.setTag(holder);
		} else {
			holder = (VideoHolder) convertView.getTag();
		}
		// The item is read only after the holder is ready, so the inflate path and the reuse path
		// bind the same way.
		VideosBean item = ListData.get(position);
		holder.VideoImage.setImageUrl(item.getThumbnailURL(), imageLoader);
		holder.MatchText.setText(item.getFileName());
		}
		return convertView;
	}

	private class VideoHolder {
		NetworkImageView VideoImage;
		TextView MatchText;
	}

}
