/*
 * Fills the matches list with two kinds of rows: match rows bound from MatchBean through a Holder
 * in the view tag, and banner ad rows built as AdView instances. getItemViewType picks the kind
 * from the position alone. getViewTypeCount reports two kinds, so the list only recycles a row
 * into a position of the same kind. Match rows show team logos loaded through the shared Volley
 * ImageLoader, team names, goals, season, a reformatted start time, and either a status text or a
 * status image.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mr.el_ahly.R;
import com.mr.el_ahly.RootScreenActivity;
import com.mr.el_ahly.beans.MatchBean;
import com.mr.el_ahly.utilites.MyVolley;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MatchesListAdapter extends BaseAdapter {

	private Context context;
	public ArrayList<MatchBean> ListData;
	private ImageLoader imageLoader;
	/**
	 * Used only as the context for new AdView rows.
	 */
	private RootScreenActivity mActivity;

	public MatchesListAdapter(RootScreenActivity activity, Context context, ArrayList<MatchBean> ListData) {
		this.context = context;
		mActivity = activity;
		this.ListData = ListData;
		if (context != null) {
			imageLoader = MyVolley.getImageLoader();
		}

	}

	@Override
	public int getCount() {
		// Counts every list entry, including the positions that getView draws as ads.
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
		// getItemViewType returns only 0 or 1, which keeps it inside the range 0 to this count
		// minus one that the list expects.
		return 2;
	}

	// View types: a match row or an ad banner row.
	private static final int ID_TYPE_TEXT = 0, ID_TYPE_Image = 1;

	@Override
	public int getItemViewType(int position) {
		int id;
		// Every fifth position after the first is an ad. Position 5 gives 5 % 5 == 0, so positions
		// 5, 10 and 15 are ads. Position 0 also gives 0 but is excluded, so the list starts with a
		// match. Position 7 gives 2 and is a match.
		if (position % 5 == 0 && position != 0) {
			id = ID_TYPE_Image;
		} else {
			id = ID_TYPE_TEXT;
		}
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parentView) {
		View cell = convertView;

		int ID_type = getItemViewType(position);

		// For an ad position the bean at that index is not read. A recycled AdView is returned as
		// it is. Otherwise a new banner is built with the unit id from resources.
		if (ID_type == ID_TYPE_Image) {

			// Check if the first time to show this View or there is an View we
			// will use before and we
			// can change its data only without instantiating any thing.
			if (cell instanceof AdView) {
				// Reused as it is.
			} else {
				// Instantiating the AdMob adView.
				cell = new AdView(mActivity);

				((AdView) cell).setAdSize(AdSize.BANNER);
				((AdView) cell).setAdUnitId(context.getResources().getString(R.string.News_Top_ADMOB_PUBLISHER_ID));
				// The request is built without extra options and loaded once, when the AdView is
				// created. A recycled AdView keeps the ad it already loaded.
				AdRequest adRequest = new AdRequest.Builder().build();
				((AdView) cell).loadAd(adRequest);

			}

		} else {
			Holder holder;
			// Because there are two view types, a non-null convertView here comes from a match row
			// and carries a Holder tag.
			if (cell == null) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				cell = inflater.inflate(R.layout.matches_list_cell, parentView, false);
				// Saving the holder Id's in specific object.
				holder = new Holder();
				holder.match_first_team_img = (NetworkImageView) cell.findViewById(R.id.match_first_team_img);
				holder.match_second_team_img = (NetworkImageView) cell.findViewById(R.id.match_second_team_img);
				holder.match_result_secondteam = (TextView) cell.findViewById(R.id.match_result_secondteam);
				holder.match_result_firstteam = (TextView) cell.findViewById(R.id.match_result_firstteam);
				holder.match_date = (TextView) cell.findViewById(R.id.match_date);
				holder.match_ArRoundName = (TextView) cell.findViewById(R.id.match_ArRoundName);
				holder.match_status = (TextView) cell.findViewById(R.id.match_status);
				holder.match_status_image = (ImageView) cell.findViewById(R.id.match_status_image);
				holder.home_name = (TextView) cell.findViewById(R.id.home_name);
				holder.visitor_name = (TextView) cell.findViewById(R.id.visitor_name);

				cell.setTag(holder);

			} else {
				holder = (Holder) cell.getTag();
			}

			MatchBean bean = ListData.get(position);

			// Every field is rebound on each call, since the row may be recycled from another
			// match.
			holder.match_first_team_img.setImageUrl(bean.getHomeLogoURL(), imageLoader);
			holder.match_second_team_img.setImageUrl(bean.getVisitorLogoURL(), imageLoader);
			holder.match_result_secondteam.setText(bean.getVisitorGoals());
			holder.match_result_firstteam.setText(bean.getHomeGoals());

			// Parses start dates of the form year-month-dayTHH:mm:ss and shows them as a two-digit
			// year/month/day with hours and minutes, without seconds. Both formats use the
			// device's default time zone, so the shown time matches the parsed one.
			SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			Date start;
			try {
				start = DATE_FORMAT.parse(bean.getStartDate());

				SimpleDateFormat DATE_FORMAT1 = new SimpleDateFormat("yy/MM/dd HH:mm");
				holder.match_date.setText(DATE_FORMAT1.format(start));
			} catch (ParseException e) {
				// On a parse failure the stack trace is printed and match_date is cleared, as a
				// reused row may still show another match's date.
				e.printStackTrace();
				holder.match_date.setText("");
			}

			// The season name fills the match_ArRoundName view.
			holder.match_ArRoundName.setText(bean.getSeasonFullName());
			holder.match_status.setText(bean.getStatusName());

			holder.home_name.setText(bean.getHomeArName());
			holder.visitor_name.setText(bean.getVisitorArName());
			// When the status equals a fixed string, the status text is hidden and the status
			// image is shown in its place. Any other status shows the text. Both branches set both
			// views, because rows are recycled. A null status name would throw a
			// NullPointerException here.
			if (bean.getStatusName().equals("\u0645\u0628\u0627\u0634\u0631")) {
				holder.match_status.setVisibility(View.GONE);
				holder.match_status_image.setVisibility(View.VISIBLE);

			} else {
				holder.match_status.setVisibility(View.VISIBLE);
				holder.match_status_image.setVisibility(View.GONE);

			}
		}
		return cell;

	}

	private class Holder {
		public NetworkImageView match_first_team_img, match_second_team_img;
		public TextView match_result_secondteam, match_result_firstteam, match_date, match_ArRoundName, match_status, home_name, visitor_name;
		public ImageView match_status_image;
	}
}
