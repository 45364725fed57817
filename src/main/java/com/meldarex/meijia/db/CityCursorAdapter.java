package com.meldarex.meijia.db;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.CursorAdapter;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

/**
 * City rows over the city cursor (columns _id, company_name, initial). The first row of each
 * letter section shows that letter above the name.
 */
public class CityCursorAdapter extends CursorAdapter {

	private final AlphabetIndexer indexer;

	public CityCursorAdapter(Cursor cursor, Context context, AlphabetIndexer indexer) {
		super(context, cursor, 0);
		this.indexer = indexer;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(R.layout.item_city, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView letterView = (TextView) view.findViewById(R.id.tvLetter);
		TextView nameView = (TextView) view.findViewById(R.id.tvCityName);
		nameView.setText(cursor.getString(cursor.getColumnIndex("company_name")));
		int position = cursor.getPosition();
		int section = indexer.getSectionForPosition(position);
		// Say rows 0 to 2 start with A and rows 3 to 5 with B. Row 4 lies in section 1, whose
		// first position is 3, so its letter is hidden; row 3 shows the letter from its own
		// initial column.
		if (indexer.getPositionForSection(section) == position) {
			letterView.setText(cursor.getString(cursor.getColumnIndex("initial")));
			letterView.setVisibility(View.VISIBLE);
		} else {
			// The else branch is needed because recycled views may still show a letter from an
			// earlier row; GONE also frees the space the letter took.
			letterView.setVisibility(View.GONE);
		}
	}
}
