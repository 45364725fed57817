/*
 * Owns the meldarex_meijia.db SQLite file through one shared helper. Creation builds three search
 * tables with tag and member_id columns plus a company table seeded from the cities.csv asset.
 * getWritableDb caches one writable connection. onUpgrade moves through version steps by falling
 * through a switch and, where no step applies or a step fails, drops every table and runs onCreate
 * again, which also reloads the company rows.
 */
package com.meldarex.meijia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.meldarex.meijia.util.AssetUtils;

public class MeijiaDbHelper extends SQLiteOpenHelper {

	private static MeijiaDbHelper instance;
	private static final String DB_NAME = "meldarex_meijia.db";
	private static final int DB_VERSION = 1;
	private SQLiteDatabase database;
	private static final String TAG = MeijiaDbHelper.class.getSimpleName();
	/** The cities the city pickers list, one "_id,company_name,company_code,initial,common" a line. */
	private static final String CITY_ASSET = "cities.csv";
	private final Context context;
	
	public static synchronized MeijiaDbHelper getInstance(Context mContext) {
		if (instance == null) {
			instance = new MeijiaDbHelper(mContext);
		}
		return instance;
	}

	private MeijiaDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// Keeping the application context means the singleton holds no Activity; it is read only
		// to load the asset in onCreate.
		this.context = context.getApplicationContext();
	}

	public synchronized void closeDb() {
		close();
	}

	/**
	 * The list must match onCreate; a table created there but not dropped here would make the
	 * rebuild fail with the table already existing.
	 */
	private void dropAllTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS search");
		db.execSQL("DROP TABLE IF EXISTS cicle_search");
		db.execSQL("DROP TABLE IF EXISTS potential_guest_search");
		db.execSQL("DROP TABLE IF EXISTS company");
	}

	public synchronized SQLiteDatabase getWritableDb() {
		// Reopens after closeDb has closed the connection, otherwise hands back the same handle.
		if (database == null || !database.isOpen()) {
			database = getWritableDatabase();
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE search (");
		sb.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append("tag TEXT,");
		sb.append("member_id TEXT");
		sb.append(");");
		db.execSQL(sb.toString());
		
		StringBuilder sbCircle = new StringBuilder();
		sbCircle.append("CREATE TABLE cicle_search (");
		sbCircle.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sbCircle.append("tag TEXT,");
		sbCircle.append("member_id TEXT");
		sbCircle.append(");");
		db.execSQL(sbCircle.toString());
		
		StringBuilder sbPotential = new StringBuilder();
		sbPotential.append("CREATE TABLE potential_guest_search (");
		sbPotential.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sbPotential.append("tag TEXT,");
		sbPotential.append("member_id TEXT");
		sbPotential.append(");");
		db.execSQL(sbPotential.toString());
		
		StringBuilder sbCompany = new StringBuilder();
		sbCompany.append("CREATE TABLE company (");
		sbCompany.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sbCompany.append("company_name TEXT,");
		sbCompany.append("company_code TEXT,");
		sbCompany.append("initial TEXT,");
		sbCompany.append("common TEXT");
		sbCompany.append(");");
		db.execSQL(sbCompany.toString());
		// Each non-blank line is split on commas into the five bind values in column order; split
		// drops trailing empty fields, so a line like "1,a,b,," yields three values and execSQL
		// throws, failing creation.
		for (String line : AssetUtils.readText(context, CITY_ASSET).split("\n")) {
			if (line.trim().length() > 0) {
				db.execSQL("INSERT INTO company (_id, company_name, company_code, initial, common) VALUES (?, ?, ?, ?, ?)",
						line.trim().split(","));
			}
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ".");
		// Only old versions 12 and 13 have a step; any other old version skips the switch and goes
		// straight to the drop and rebuild.
		switch (oldVersion) {
		case 12:
			if (newVersion <= 12) {
				return;
			}
			db.beginTransaction();
			try {
				upgradeFrom12(db);
				db.setTransactionSuccessful();
			} catch (Throwable ex) {
				Log.e(TAG, ex.getMessage(), ex);
				// A failure here leaves the switch without running the version 13 step;
				// endTransaction in finally then rolls back, since the transaction was never
				// marked successful.
				break;
			} finally {
				db.endTransaction();
			}
			// 从12升级成功后，继续执行从13开始的升级
		case 13:
			// Each step returns once newVersion is reached, so later steps run only for larger
			// targets.
			if (newVersion <= 13) {
				return;
			}
			db.beginTransaction();
			try {
				upgradeFrom13(db);
				db.setTransactionSuccessful();
				// Success returns here, so only a failure in this step reaches the rebuild below.
				return;
			} catch (Throwable ex) {
				Log.e(TAG, ex.getMessage(), ex);
			} finally {
				db.endTransaction();
			}
		}
		// 无法升级时删除所有表并重建
		Log.e(TAG, "Destroying all old data.");
		dropAllTables(db);
		onCreate(db);
	}
	
	/**
	 * 从版本12升级的预留方法
	 * @param db
	 */
	private void upgradeFrom12(SQLiteDatabase db) {
	}
	
	/**
	 * 从版本13升级的预留方法
	 * @param db
	 */
	private void upgradeFrom13(SQLiteDatabase db) {
	}

}
