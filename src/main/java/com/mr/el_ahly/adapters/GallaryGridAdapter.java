/*
 * Adapts a list of AlbumBean items for a grid in which each cell shows an album thumbnail and the
 * album name. Thumbnails load through the shared Volley ImageLoader taken from MyVolley. Cells are
 * inflated once and then reused through a Holder kept in the view tag, so scrolling only rebinds
 * data.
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
import com.mr.el_ahly.R;
import com.mr.el_ahly.beans.AlbumBean;
import com.mr.el_ahly.utilites.MyVolley;

import java.util.ArrayList;

public class GallaryGridAdapter extends BaseAdapter {

	private Context context;
	public ArrayList<AlbumBean> ListData;
	/**
	 * Set only when the constructor gets a non-null context, and left null otherwise.
	 */
	private ImageLoader imageLoader;

	public GallaryGridAdapter(Context context, ArrayList<AlbumBean> ListData) {
		this.context = context;
		// The caller's list is stored by reference, so later changes the caller makes to it show
		// up in getCount and getView.
		this.ListData = ListData;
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
		// The position doubles as the id, so an item's id changes if the list order changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parentView) {
		View cell = convertView;
		Holder holder;
		if (cell == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cell = inflater.inflate(R.layout.gallary_grid_cell, parentView, false);
			// Saving the holder Id's in specific object.
			holder = new Holder();

			holder.gallaryImage = (NetworkImageView) cell.findViewById(R.id.gallary_image);
			holder.gallarytext = (TextView) cell.findViewById(R.id.gallary_text);
			// The tag lets a recycled cell skip the findViewById lookups in the else branch.
			cell.setTag(holder);

		} else {
			holder = (Holder) cell.getTag();
		}

		AlbumBean bean = ListData.get(position);

		// Image URL and name are set on every call, because a recycled cell still holds the
		// previous album's values.
		holder.gallaryImage.setImageUrl(bean.getThumbnailURL(), imageLoader);
		holder.gallarytext.setText(bean.getAlbumName());
		return cell;
	}

	private class Holder {

		NetworkImageView gallaryImage;
		TextView gallarytext;

	}
}
