/*
 * Shows match events, one row per MatchDetailsBean. Each row holds an event icon loaded through
 * the shared Volley ImageLoader, the minute, the event name and a description. Rows reuse a Holder
 * kept in the view tag. One fixed event name turns the name and description text red, and every
 * other event is drawn in black.
 */
package com.mr.el_ahly.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mr.el_ahly.R;
import com.mr.el_ahly.beans.MatchDetailsBean;
import com.mr.el_ahly.utilites.MyVolley;

import java.util.ArrayList;

public class MatchDetailsAdapter extends BaseAdapter {

	private Context context;
	public ArrayList<MatchDetailsBean> ListData;
	/**
	 * Left null when the adapter is built with a null context.
	 */
	private ImageLoader imageLoader;

	public MatchDetailsAdapter(Context context, ArrayList<MatchDetailsBean> ListData) {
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
		// The position is used as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parentView) {
		View cell = convertView;
		Holder holder;
		if (cell == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cell = inflater.inflate(R.layout.live_match_cell, parentView, false);
			// Saving the holder Id's in specific object.
			holder = new Holder();

			holder.event_image = (NetworkImageView) cell.findViewById(R.id.event_image);
			holder.mintues_text = (TextView) cell.findViewById(R.id.mintues_text);
			holder.event_name = (TextView) cell.findViewById(R.id.event_name);
			holder.event_description = (TextView) cell.findViewById(R.id.event_description);

			// The tag lets a recycled row skip the four findViewById lookups.
			cell.setTag(holder);

		} else {
			holder = (Holder) cell.getTag();
		}

		MatchDetailsBean bean = ListData.get(position);

		// All four views are set on every call, so a recycled row keeps nothing from its previous
		// event.
		holder.event_image.setImageUrl(bean.geteventImage(), imageLoader);
		holder.mintues_text.setText(bean.getMinute());
		holder.event_description.setText(bean.getDescription());
		holder.event_name.setText(bean.getEvent());

		// Compares the event name with a fixed string, ignoring case. getEvent must not return
		// null here, or calling equalsIgnoreCase on it throws a NullPointerException.
		if (bean.getEvent().equalsIgnoreCase("\u062c\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0648\u0644")) {
			holder.event_name.setTextColor(Color.RED);
			holder.event_description.setTextColor(Color.RED);
		} else {
			// Black is set explicitly, because a recycled row that once held the matching event
			// would otherwise stay red.
			holder.event_name.setTextColor(Color.BLACK);
			holder.event_description.setTextColor(Color.BLACK);

		}
		return cell;
	}

	private class Holder {

		public NetworkImageView event_image;
		public TextView mintues_text, event_name, event_description;
	}
}
