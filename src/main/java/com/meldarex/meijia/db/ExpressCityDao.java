/*
 * Looks up DbCity rows in the express.db database through one static KJDB handle. getInstance must
 * run first because it builds that handle, and the query methods read it straight from the static
 * field. Both lookups run the same substring LIKE match on company_name and keep only the first
 * row returned.
 */
package com.meldarex.meijia.db;

import android.content.Context;

import com.meldarex.meijia.bean.DbCity;

import org.kymjs.aframe.database.KJDB;

import java.util.List;

/**
 * 数据库操作帮助类
 */
public class ExpressCityDao {
	
	private static final String DB_NAME = "express.db";
	private static ExpressCityDao instance = new ExpressCityDao();
	private static KJDB dbHelper;
	private static Context appContext;
	
	/**
	 * Replaces dbHelper with a new KJDB.create result on every call, using the given context.
	 */
	public static ExpressCityDao getInstance(Context context) {
		initDb(context);
		return instance;
	}

	private static void initDb(Context context) {
		dbHelper = KJDB.create(context, null, DB_NAME, false, 1, new ExpressDbUpgradeListener());
	}
	
	public KJDB getDb() {
		if(dbHelper != null) {
			return dbHelper;
		}
		return null;
	}
	
	public List<DbCity> getAllCities() {
		return dbHelper.findAll(DbCity.class);
	}
	
	public DbCity findCity(String companyName) {
		// The name is wrapped in % wildcards so any company_name containing it matches, and single
		// quotes are doubled so a name like O'Hare stays inside the SQL literal; a null name
		// becomes the text "null" through String.valueOf.
		String selection = " company_name like '%" + String.valueOf(companyName).replace("'", "''") + "%'";
		List<DbCity> searches = dbHelper.findAllByWhere(DbCity.class, selection);
		return searches.size() > 0 ? searches.get(0) : null;
	}
	
	public int findCityId(String companyName) {
		String selection = " company_name like '%"+ String.valueOf(companyName).replace("'", "''") + "%'";
		List<DbCity> searches = dbHelper.findAllByWhere(DbCity.class, selection);
		// Returns 0 when nothing matches, the same value a row with id 0 would give.
		return searches.size() > 0 ? searches.get(0).get_id() : 0;
	}
	
}
