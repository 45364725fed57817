/*
 * Saves, lists and deletes DbSearch rows through a static KJDB handle on meldarex_meijia.db, the
 * same file name MeijiaDbHelper opens. getInstance rebuilds that handle on every call and must run
 * before the other methods, which use it directly. The three SEARCH_TYPE constants name kinds of
 * search, and no method here reads them.
 */
package com.meldarex.meijia.db;

import android.content.Context;

import com.meldarex.meijia.bean.DbSearch;

import org.kymjs.aframe.database.KJDB;

import java.util.List;

/**
 * 数据库操作帮助类
 */
public class SearchDao {
	
	private static final String DB_NAME = "meldarex_meijia.db";
	private static SearchDao instance = new SearchDao();
	private static KJDB dbHelper;
	private static Context context;
	
	public static final int SEARCH_TYPE_GENERAL = 0;
	public static final int SEARCH_TYPE_CIRCLE = 1;
	public static final int SEARCH_TYPE_POTENTIAL = 2;
	
	public static SearchDao getInstance(Context context) {
		initDb(context);
		return instance;
	}

	private static void initDb(Context context) {
		// Each call replaces the previous handle, so all callers share the one built from the
		// latest context passed in.
		dbHelper = KJDB.create(context, null, DB_NAME, false, 1, new SearchDbUpgradeListener());
	}
	
	public KJDB getDb() {
		if(dbHelper != null) {
			return dbHelper;
		}
		return null;
	}
	
	public List<DbSearch> getAllSearches() {
		return dbHelper.findAll(DbSearch.class);
	}
	
	public void save(DbSearch search) {
		dbHelper.save(search);
	}
	
	public void delete(DbSearch search) {
		dbHelper.delete(search);
	}
	
	public void deleteById(int id) {
		dbHelper.deleteById(DbSearch.class, id);
	}
	
}
