package com.meldarex.meijia.db;

import android.content.Context;

import com.meldarex.meijia.bean.DbSearch;

import org.kymjs.aframe.c.d;

import java.util.List;

/**
 * 数据库操作帮助类
 */
public class SearchDao {
	
	/**
	 * Same file name as MeijiaDbHelper, so both work on one database file.
	 */
	private static final String DB_NAME = "meldarex_meijia.db";
	private static SearchDao instance = new SearchDao();
	private static d dbHelper;
	private static Context context;
	
	public static final int SEARCH_TYPE_GENERAL = 0;
	public static final int SEARCH_TYPE_CIRCLE = 1;
	public static final int SEARCH_TYPE_POTENTIAL = 2;
	
	public static SearchDao getInstance(Context context) {
		initDb(context);
		return instance;
	}

	/**
	 * Runs on every getInstance call and replaces the previous helper.
	 */
	private static void initDb(Context context) {
		dbHelper = d.a(context, null, DB_NAME, false, 1, new SearchDbUpgradeListener());
	}
	
	public d getDb() {
		if(dbHelper != null) {
			return dbHelper;
		}
		return null;
	}
	
	public List<DbSearch> getAllSearches() {
		return dbHelper.a(DbSearch.class);
	}
	
	public void save(DbSearch search) {
		dbHelper.a(search);
	}
	
	public void delete(DbSearch search) {
		dbHelper.d(search);
	}
	
	public void deleteById(int id) {
		dbHelper.a(DbSearch.class, id);
	}
	
}
