/*
 * Feeds a grid of image thumbnails from a list of ImageBean items, with one NetworkImageView per
 * cell. Images load through the shared Volley ImageLoader taken from MyVolley. Cells are inflated
 * once and reused through a Holder kept in the view tag.
 */
package com.mr.el_ahly.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mr.el_ahly.R;
import com.mr.el_ahly.beans.ImageBean;
import com.mr.el_ahly.utilites.MyVolley;

import java.util.ArrayList;

public class ImagesGridAdapter extends BaseAdapter {

	private Context context;
	public ArrayList<ImageBean> ListData;
	/**
	 * Left null when the adapter is built with a null context.
	 */
	private ImageLoader imageLoader;

	public ImagesGridAdapter(Context context, ArrayList<ImageBean> ListData) {
		this.context = context;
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
		// The position is used as the id, so ids follow list order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parentView) {
		View cell = convertView;
		Holder holder;
		if (cell == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cell = inflater.inflate(R.layout.images_grid_cell, parentView, false);
			// Saving the holder Id's in specific object.
			holder = new Holder();

			holder.images_imageview = (NetworkImageView) cell.findViewById(R.id.images_imageview);

			// The tag lets a recycled cell skip the findViewById lookup.
			cell.setTag(holder);

		} else {
			holder = (Holder) cell.getTag();
		}

		ImageBean bean = ListData.get(position);

		// Rebound on every call, so a recycled cell drops the thumbnail URL of the image it showed
		// before.
		holder.images_imageview.setImageUrl(bean.getThumbnailURL(), imageLoader);

		return cell;
	}

	private class Holder {

		public NetworkImageView images_imageview;
	}
}
