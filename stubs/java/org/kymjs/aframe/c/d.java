// Stand-in for the KJFrame database library's database object under its obfuscated name "d":
// the same object as KJDB, with the short method names and the upgrade-listener type callers use.
package org.kymjs.aframe.c;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.kymjs.aframe.database.KJDB;

import java.util.List;

public class d extends KJDB {

	/** Called when the database file's version is older than the one asked for. */
	public interface a_2 {
		void a(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	public d(Context context, String dir, String dbName, boolean debug, int version, a_2 listener) {
		super(context, dir, dbName, debug, version, listener);
	}

	/**
	 * Opens (once per file) the database dbName, in dir or the app's database folder when dir is
	 * null.
	 */
	public static synchronized d a(Context context, String dir, String dbName, boolean debug, int version,
			a_2 listener) {
		return (d) KJDB.open(context, dir, dbName, debug, version, listener);
	}

	/** findAll */
	public <T> List<T> a(Class<T> clazz) {
		return findAll(clazz);
	}

	/** findAllByWhere */
	public <T> List<T> c(Class<T> clazz, String where) {
		return findAllByWhere(clazz, where);
	}

	/** save */
	public void a(Object bean) {
		save(bean);
	}

	/** delete (by the bean's id) */
	public void d(Object bean) {
		delete(bean);
	}

	/** deleteById */
	public void a(Class<?> clazz, Object id) {
		deleteById(clazz, id);
	}
}
