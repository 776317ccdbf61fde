package com.belnonix.doubler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the high-score table: each friend's picture, name and score.
 */
class UserScoreAdapter extends BaseAdapter {
	final HighScoreTable table;
	private HighScore[] users;

	UserScoreAdapter(HighScoreTable table, HighScore[] users) {
		this.table = table;
		this.users = users;
	}

	/**
	 * This does not notify the list; the caller must call notifyDataSetChanged for rows to redraw.
	 */
	void setUsers(HighScore[] users) {
		this.users = users;
	}

	@Override
	public int getCount() {
		// users must not be null; an empty array gives an empty list.
		return users.length;
	}

	@Override
	public Object getItem(int position) {
		return users[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay stable across setUsers.
		return position;
	}

	/**
	 * Inflates from the list's own context: the table that made the adapter may be a page that is
	 * no longer attached.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_row, parent, false);
		}
		HighScore user = users[position];
		((TextView) row.findViewById(R.id.row_name)).setText(user.getName());
		((TextView) row.findViewById(R.id.row_score)).setText(String.valueOf(user.getScore()));
		// The picture cache is static, so a loader per row still reuses fetched pictures. The
		// view's tag keeps a recycled row from taking a previous user's late picture.
		new ProfileImageLoader(parent.getContext()).displayImage(user.getId(),
				(ImageView) row.findViewById(R.id.row_picture));
		return row;
	}
}
