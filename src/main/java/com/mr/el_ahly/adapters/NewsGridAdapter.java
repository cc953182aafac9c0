/*
 * Feeds an AdapterView with a list of NewsBean rows and draws each one as one of three kinds: a
 * banner ad, a match cell or a news cell. getItemViewType picks the kind from the position and the
 * bean's entity type. getView then inflates or reuses the layout for that kind, keeps its child
 * views in a Holder or MatchHolder tag and fills them from the bean. Images load through Volley
 * NetworkImageViews using the shared loader from MyVolley. ListData is read directly on every
 * call, so a caller that changes it must call notifyDataSetChanged before the list next asks for
 * rows.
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
import com.mr.el_ahly.beans.NewsBean;
import com.mr.el_ahly.utilites.MyVolley;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NewsGridAdapter extends BaseAdapter {
	/**
	 * Used only as the Context for each new AdView.
	 */
	private RootScreenActivity mActivity;
	/**
	 * Supplies the layout inflater and the ad unit string resource.
	 */
	private Context context;
	/**
	 * The caller's list itself, not a copy, so outside changes show up in getCount and getView
	 * straight away.
	 */
	public ArrayList<NewsBean> ListData;
	/**
	 * Stays null when the constructor gets a null context, and NetworkImageView then receives a
	 * null loader.
	 */
	private ImageLoader imageLoader;
	/**
	 * Read only when a news cell is inflated, so changing it later affects new cells and not
	 * recycled ones.
	 */
	public boolean is_Grid_View=true;

	public NewsGridAdapter(RootScreenActivity activity, Context context,
			ArrayList<NewsBean> ListData, boolean grid_view) {
		this.context = context;
		this.ListData = ListData;
		this.mActivity = activity;
		is_Grid_View = grid_view;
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
		// Must be greater than every value getItemViewType returns (0, 1, 2). ListView keeps a
		// separate recycle pool for each kind, which is why getView can trust that a convertView
		// matches the row's kind.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		NewsBean bean = ListData.get(position);
		// The ad test runs before the entity test, so positions 5, 10, 15 and so on become ads
		// whatever their bean holds, and those beans are never shown. The position != 0 check
		// excludes the first row, since 0 % 5 is also 0.
		if (position % 5 == 0 && position != 0) {
			return 2;
		} else if (bean.getEntityType().equalsIgnoreCase("MatchItem")) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		MatchHolder matchHolder = null;
		NewsBean bean = ListData.get(position);
		int type = getItemViewType(position);
		if (type == 2) {
			// advertisement view

			if (convertView instanceof AdView) {
				// Just reuse the previous AdView for the new News data.
			} else {
				// Otherwise create a new AdView.
				convertView = new AdView(mActivity);
				// A banner is built and requested once, when the view is created. A recycled
				// AdView keeps its current ad and makes no new request.
				AdView adView = (AdView) convertView;
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(context.getResources().getString(
						R.string.News_Top_ADMOB_PUBLISHER_ID));

				// Initiate an AdRequest.
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);

			}

		} else {
			// With no recycled view, the cell is inflated for its kind and its child views are
			// looked up once and stored as the tag.
			if (convertView == null) {
				if (type == 1) {

					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					convertView = inflater.inflate(R.layout.matches_list_cell,
							parent, false);
					matchHolder = new MatchHolder();
					matchHolder.match_first_team_img = (NetworkImageView) convertView
							.findViewById(R.id.match_first_team_img);
					matchHolder.match_second_team_img = (NetworkImageView) convertView
							.findViewById(R.id.match_second_team_img);
					matchHolder.match_result_secondteam = (TextView) convertView
							.findViewById(R.id.match_result_secondteam);
					matchHolder.match_result_firstteam = (TextView) convertView
							.findViewById(R.id.match_result_firstteam);
					matchHolder.match_date = (TextView) convertView
							.findViewById(R.id.match_date);
					matchHolder.match_ArRoundName = (TextView) convertView
							.findViewById(R.id.match_ArRoundName);
					matchHolder.match_status = (TextView) convertView
							.findViewById(R.id.match_status);
					matchHolder.match_status_image = (ImageView) convertView
							.findViewById(R.id.match_status_image);
					matchHolder.home_name = (TextView) convertView
							.findViewById(R.id.home_name);
					matchHolder.visitor_name = (TextView) convertView
							.findViewById(R.id.visitor_name);
					convertView.setTag(matchHolder);

				} else {
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// The grid and list news layouts must both contain news_grid_image and
					// news_grid_title, because the same ids are looked up for either one.
					if (is_Grid_View) {
						convertView = inflater.inflate(
								R.layout.news_grid_cell, parent, false);
					} else {
						convertView = inflater.inflate(
								R.layout.news_list_cell, parent, false);
					}

					holder = new Holder();
					holder.news_image = (NetworkImageView) convertView
							.findViewById(R.id.news_grid_image);
					holder.news_title = (TextView) convertView
							.findViewById(R.id.news_grid_title);
					convertView.setTag(holder);
				}
			} else {
				// The tag's class shows which holder a recycled view carries. Per-kind recycling
				// means it agrees with this row's kind.
				if (convertView.getTag() instanceof MatchHolder) {
					matchHolder = (MatchHolder) convertView.getTag();
				} else {
					holder = (Holder) convertView.getTag();
				}

			}
			// This repeats the test getItemViewType used for type 1, so matchHolder is set here
			// and holder is set in the else branch.
			if (bean.getEntityType().equalsIgnoreCase("MatchItem")) {

				matchHolder.match_first_team_img.setImageUrl(
						bean.getHomeLogoURL(), imageLoader);
				matchHolder.match_second_team_img.setImageUrl(
						bean.getVisitorLogoURL(), imageLoader);
				matchHolder.match_result_secondteam.setText(bean
						.getVisitorGoals());
				matchHolder.match_result_firstteam.setText(bean.getHomeGoals());
				// Example: a start date of "2015-03-07T19:30:00" is shown as "15/03/07 19:30".
				// Both formats use the default time zone, so the clock time is unchanged.
				SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ss");

				try {
					Date startDate;
					startDate = DATE_FORMAT.parse(bean.getStartDate());
					SimpleDateFormat DATE_FORMAT1 = new SimpleDateFormat(
							"yy/MM/dd HH:mm");
					matchHolder.match_date.setText(DATE_FORMAT1
							.format(startDate));
				} catch (ParseException e) {
					e.printStackTrace();
					// On a parse failure the date is cleared, so a recycled cell does not keep the
					// previous match's date.
					matchHolder.match_date.setText("");
				}

				matchHolder.match_ArRoundName.setText(bean
						.getSeasonFullName());
				matchHolder.match_status.setText(bean.getStatusName());
				matchHolder.home_name.setText(bean
						.getHomeArName());
				matchHolder.visitor_name.setText(bean
						.getVisitorArName());
				// Both branches set both views, because a recycled cell still has the visibility
				// left by the row it last showed. A status equal to this fixed text shows the
				// image and hides the text, and any other status does the reverse.
				if (bean.getStatusName().equals("مباشر")) {
					matchHolder.match_status.setVisibility(View.GONE);
					matchHolder.match_status_image.setVisibility(View.VISIBLE);

				} else {
					matchHolder.match_status.setVisibility(View.VISIBLE);
					matchHolder.match_status_image.setVisibility(View.GONE);
				}

			} else {
				// News cell: the thumbnail URL goes to the Volley loader, and the title is set as
				// plain text.
				holder.news_image.setImageUrl(bean.getImageURL(), imageLoader);
				holder.news_title.setText(bean.getTitle());
			}
		}
		return convertView;
	}

	/**
	 * Caches the news cell's image and title so that rebinding skips findViewById.
	 */
	private class Holder {
		NetworkImageView news_image;
		TextView news_title;
	}

	/**
	 * Caches the match cell's views: the two team logos, the goals, date, season, status text and
	 * image, and the team names.
	 */
	private class MatchHolder {

		public TextView match_ArRoundName;
		public NetworkImageView match_first_team_img;
		public NetworkImageView match_second_team_img;
		public TextView match_result_secondteam;
		public TextView match_result_firstteam;
		public TextView match_date;
		public TextView match_status;
		public TextView home_name;
		public TextView visitor_name;
		public ImageView match_status_image;

	}

}
