/*
 * Lays out two goal lists side by side, one row per index. Row i shows the i-th goal of the first
 * team on the home side and the i-th goal of the second team on the visitor side. The row count is
 * the length of the longer list. getView fills the shorter side only while that list has entries
 * and blanks it after that. Cells reuse a Holder kept in the view tag.
 */
package com.mr.el_ahly.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mr.el_ahly.R;
import com.mr.el_ahly.beans.GoalsBean;

import java.util.ArrayList;

public class GoalsListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Bound to the home_goal views of each row.
	 */
	public ArrayList<GoalsBean> goalsListFirstTeam;
	/**
	 * Bound to the visitore_goal views of each row.
	 */
	public ArrayList<GoalsBean> goalsListSecondTeam;

	public GoalsListAdapter(Context context, ArrayList<GoalsBean> goalsListFirstTeam, ArrayList<GoalsBean> goalsListSecondTeam) {
		this.context = context;
		this.goalsListFirstTeam = goalsListFirstTeam;
		this.goalsListSecondTeam = goalsListSecondTeam;
	}

	@Override
	public int getCount() {
		// Takes the larger of the two sizes. For example, 3 home goals and 1 visitor goal give 3
		// rows. Two empty lists give 0 rows.
		return goalsListFirstTeam.size() > goalsListSecondTeam.size() ? goalsListFirstTeam.size() : goalsListSecondTeam.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns only one side's goal for the row, taken from the longer list. With equal sizes
		// it is the second list's entry, so the home goal at that index is not returned.
		return goalsListFirstTeam.size() > goalsListSecondTeam.size() ? goalsListFirstTeam.get(position) : goalsListSecondTeam.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index is used as the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parentView) {
		View cell = convertView;
		Holder holder;
		if (cell == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			cell = inflater.inflate(R.layout.goals_cell, parentView, false);
			// Saving the holder Id's in specific object.
			holder = new Holder();
			holder.visitore_goal_name = (TextView) cell.findViewById(R.id.visitore_goal_name);
			holder.visitore_goal_minute = (TextView) cell.findViewById(R.id.visitore_goal_minute);
			holder.home_goal_name = (TextView) cell.findViewById(R.id.home_goal_name);
			holder.home_goal_minute = (TextView) cell.findViewById(R.id.home_goal_minute);
			// The tag lets a recycled cell skip the four findViewById lookups.
			cell.setTag(holder);
		} else {
			holder = (Holder) cell.getTag();
		}

		// The longer list fills every row. The shorter list only fills rows below its own size, so
		// get(position) is never called past its end, and its side is cleared below that, as a
		// reused row may still show another goal. With equal sizes the else branch runs and both
		// sides are filled.
		if (goalsListFirstTeam.size() > goalsListSecondTeam.size()) {

			// The position is always below the first list's size here, since that list is the
			// longer one and getCount returned its size.
			GoalsBean bean = goalsListFirstTeam.get(position);
			holder.home_goal_name.setText(bean.getArPlayerName());
			holder.home_goal_minute.setText(bean.getMinuteScored());

			if (goalsListSecondTeam.size() > position) {
				GoalsBean secondbean = goalsListSecondTeam.get(position);

				holder.visitore_goal_name.setText(secondbean.getArPlayerName());
				holder.visitore_goal_minute.setText(secondbean.getMinuteScored());
			} else {
				holder.visitore_goal_name.setText("");
				holder.visitore_goal_minute.setText("");
			}

		} else {

			// With equal sizes, for example 2 and 2, this branch reads both lists at every
			// position, and each index is within range.
			GoalsBean bean = goalsListSecondTeam.get(position);
			holder.visitore_goal_name.setText(bean.getArPlayerName());
			holder.visitore_goal_minute.setText(bean.getMinuteScored());
			if (goalsListFirstTeam.size() > position) {
				GoalsBean secondbean = goalsListFirstTeam.get(position);

				holder.home_goal_name.setText(secondbean.getArPlayerName());
				holder.home_goal_minute.setText(secondbean.getMinuteScored());
			} else {
				holder.home_goal_name.setText("");
				holder.home_goal_minute.setText("");
			}

		}

		return cell;
	}

	private class Holder {
		public TextView visitore_goal_name, home_goal_name, visitore_goal_minute, home_goal_minute;
	}
}
