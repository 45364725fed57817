package com.meldarex.meijia.manager;

import android.content.Context;
import android.database.Cursor;

import com.meldarex.meijia.db.MeijiaDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list the city pickers show, read from the city table ("company": _id, company_name,
 * company_code, initial, common) of the app database. Every list and the cursor are sorted the same
 * way, by initial and then name, so a row position indexes the id and name lists directly.
 */
public class AnalyticsManager {

	private static final String CITY_QUERY = "SELECT _id, company_name, company_code, initial, common"
			+ " FROM company ORDER BY initial, company_name";

	private static AnalyticsManager instance;

	private final MeijiaDbHelper dbHelper;

	public static AnalyticsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AnalyticsManager(context.getApplicationContext());
		}
		return instance;
	}

	private AnalyticsManager(Context context) {
		dbHelper = MeijiaDbHelper.getInstance(context);
	}

	/**
	 * The caller closes the cursor.
	 */
	public Cursor getCityCursor(Context context) {
		return dbHelper.getWritableDb().rawQuery(CITY_QUERY, null);
	}

	public List<Integer> getCityIds() {
		List<Integer> ids = new ArrayList<Integer>();
		Cursor cursor = dbHelper.getWritableDb().rawQuery(CITY_QUERY, null);
		try {
			while (cursor.moveToNext()) {
				ids.add(cursor.getInt(cursor.getColumnIndex("_id")));
			}
		} finally {
			cursor.close();
		}
		return ids;
	}

	public List<String> getCityNames() {
		List<String> names = new ArrayList<String>();
		Cursor cursor = dbHelper.getWritableDb().rawQuery(CITY_QUERY, null);
		try {
			while (cursor.moveToNext()) {
				names.add(cursor.getString(cursor.getColumnIndex("company_name")));
			}
		} finally {
			cursor.close();
		}
		return names;
	}
}
