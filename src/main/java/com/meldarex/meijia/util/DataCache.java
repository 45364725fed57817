/*
 * Key-value cache that keeps serialized objects or raw bytes as rows of the cache_share table in
 * cache_share.db, each stamped with its write time and a transient or persistent flag. setContext
 * must be called on the singleton first, because every operation opens a new helper on that
 * context and closes the database when done. putBytes caps transient rows by evicting the oldest,
 * and getBytes hides rows older than the caller's alive window. Errors are printed rather than
 * thrown, so failures appear as null results or writes that do nothing.
 */
package com.meldarex.meijia.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataCache {

	/** 不持久化缓存 */
	public static final int FLAG_TRANSIENT = 0;
	/** 持久化缓存 */
	public static final int FLAG_PERSISTENT = 1;

	private static final String TABLE_NAME = "cache_share";
	private static final int MAX_ROWS = 100;
	
	private Context context = null;
	private static DataCache instance = null;

	public static DataCache getInstance() {
		if (instance == null) {
			instance = new DataCache();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	public void putObject(String id, Object o, int flag) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(o);
			byte[] data = baos.toByteArray();
			baos.close();
			oos.close();
			putBytes(id, data, flag);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void putBytes(String id, byte[] data, int flag) {
		SQLiteDatabase db = null;
		try {
			db = new CacheOpenHelper(context).getWritableDatabase();
			// Only transient rows are counted, so persistent rows are never evicted. At 100 or
			// more, every transient row holding the oldest timestamp is deleted before the write.
			// For example, 100 transient rows drop to 99 first. This runs even when the write only
			// updates an existing id.
			Cursor c = db.rawQuery(String.format(
					"SELECT count(*),min(time) FROM %s WHERE flag=%d;",
					TABLE_NAME, FLAG_TRANSIENT), null);
			if (c.moveToNext()) {
				int rows = c.getInt(0);
				long time = c.getLong(1);
				if (rows >= MAX_ROWS) {
					db.delete(TABLE_NAME, "time=? and flag=?", new String[]{
							String.valueOf(time), String.valueOf(FLAG_TRANSIENT)
					});
				}
			}
			c.close();
			Cursor cursor = db.rawQuery(String.format(
					"SELECT id FROM %s WHERE id=?;", TABLE_NAME), new String[]{ String.valueOf(id) });
			// An existing id is updated in place; overwriting resets its time and can switch it
			// between transient and persistent.
			if (cursor.moveToNext()) {
				ContentValues cv = new ContentValues();
				cv.put("data", data);
				cv.put("time", System.currentTimeMillis());
				cv.put("flag", flag);
				db.update(TABLE_NAME, cv, "id=?", new String[]{ id });
			} else {
				ContentValues cv = new ContentValues();
				cv.put("id", id);
				cv.put("data", data);
				cv.put("time", System.currentTimeMillis());
				cv.put("flag", flag);
				db.insert(TABLE_NAME, null, cv);
			}
			cursor.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public Object getObject(String id, long alive) {
		Object o = null;
		try {
			// A missing or expired entry returns null here, ByteArrayInputStream then throws on
			// it, and the catch leaves o null, the same result as a deserialization failure.
			byte[] data = getBytes(id, alive);
			ByteArrayInputStream in = new ByteArrayInputStream(data);
			ObjectInputStream is = new ObjectInputStream(in);
			o = is.readObject();
			in.close();
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

	public Object get(String id, long alive) {
		return getObject(id, alive);
	}

	public byte[] getBytes(String id, long alive) {
		byte[] data = null;
		SQLiteDatabase db = null;
		try {
			db = new CacheOpenHelper(context).getWritableDatabase();
			Cursor cursor = db.rawQuery(String.format("SELECT id,data,time FROM %s WHERE id=?;", TABLE_NAME), new String[]{ String.valueOf(id) });
			if (cursor.moveToNext()) {
				long time = cursor.getLong(2);
				long now = System.currentTimeMillis();
				// Times are milliseconds from currentTimeMillis. A negative alive never expires
				// and 0 always expires. With alive 60000, a row written 59 s ago is returned and
				// one written 61 s ago is not.
				if (alive < 0 || now - time < alive) {
					data = cursor.getBlob(1);
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return data;
	}

	public void remove(String id) {
		SQLiteDatabase db = null;
		try {
			db = new CacheOpenHelper(context).getWritableDatabase();
			db.delete(TABLE_NAME, "id=?", new String[] { id });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes persistent rows as well as transient ones.
	 */
	public void clear() {
		SQLiteDatabase db = null;
		try {
			db = new CacheOpenHelper(context).getWritableDatabase();
			db.delete(TABLE_NAME, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private class CacheOpenHelper extends SQLiteOpenHelper {
		private static final String DB_NAME = "cache_share.db";
		private static final int DB_VERSION = 1;

		public CacheOpenHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The table is created once, when cache_share.db is first opened; DB_VERSION stays 1
			// and onUpgrade is empty.
			String sql = "CREATE TABLE %s(id TEXT PRIMARY KEY, data BLOB, time INTEGER, flag INTEGER);";
			try {
				db.execSQL(String.format(sql, TABLE_NAME));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}

}
