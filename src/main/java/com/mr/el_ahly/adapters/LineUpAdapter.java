/*
 * Lists the players of a line-up, one row per PlayerBean. Each row shows a photo loaded through
 * the shared Volley ImageLoader, the shirt number, the name, and three marker icons driven by
 * isGoal, isOut and isYelloCard. Rows are reused through a Holder kept in the view tag, so each
 * bind sets every field and every icon's visibility.
 */
package com.mr.el_ahly.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mr.el_ahly.R;
import com.mr.el_ahly.beans.PlayerBean;
import com.mr.el_ahly.utilites.MyVolley;

import java.util.ArrayList;

public class LineUpAdapter extends BaseAdapter {

	private Context context;
	public ArrayList<PlayerBean> ListData;
	/**
	 * Left null when the adapter is built with a null context.
	 */
	private ImageLoader imageLoader;

	public LineUpAdapter(Context context, ArrayList<PlayerBean> ListData) {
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
			cell = inflater.inflate(R.layout.line_up_cell, parentView, false);
			// Saving the holder Id's in specific object.
			holder = new Holder();
			holder.visitor_player_image1 = (NetworkImageView) cell.findViewById(R.id.visitor_player_image1);
			holder.player_number = (TextView) cell.findViewById(R.id.player_number);
			holder.player_name = (TextView) cell.findViewById(R.id.player_name);
			holder.yellowcard_image = (ImageView) cell.findViewById(R.id.yellowcard_image);
			holder.out_image = (ImageView) cell.findViewById(R.id.out_image);
			holder.goal_image1 = (ImageView) cell.findViewById(R.id.goal_image1);

			// The tag lets a recycled row skip the six findViewById lookups.
			cell.setTag(holder);

		} else {
			holder = (Holder) cell.getTag();
		}

		PlayerBean bean = ListData.get(position);

		// Photo, number and name are set on every call, because a recycled row still shows the
		// previous player.
		holder.visitor_player_image1.setImageUrl(bean.getPlayerImg(), imageLoader);
		holder.player_number.setText(bean.getPlayerNumber());
		holder.player_name.setText(bean.getPlayerName());

		// Each flag sets its icon to either VISIBLE or GONE and never leaves it unchanged. A
		// recycled row may still carry icons from another player, and GONE also frees the icon's
		// space in the row.
		if (bean.isGoal()) {
			holder.goal_image1.setVisibility(View.VISIBLE);

		} else {
			holder.goal_image1.setVisibility(View.GONE);
		}

		// The same two-way rule applies to the isOut icon.
		if (bean.isOut()) {
			holder.out_image.setVisibility(View.VISIBLE);

		} else {
			holder.out_image.setVisibility(View.GONE);
		}
		// The same two-way rule applies to the isYelloCard icon.
		if (bean.isYelloCard()) {
			holder.yellowcard_image.setVisibility(View.VISIBLE);

		} else {
			holder.yellowcard_image.setVisibility(View.GONE);
		}

		return cell;
	}

	private class Holder {

		public NetworkImageView visitor_player_image1;
		public TextView player_number, player_name;
		public ImageView out_image, goal_image1, yellowcard_image;
	}
}
