// Stand-in for KJFrameForAndroid's (org.kymjs.aframe) database class KJDB: stores plain bean
// objects in SQLite through android.database.sqlite. A bean's table is named by its @Table
// annotation (else its class name), its columns are its plain fields (text, numbers, booleans,
// dates), its id is the field marked @Id or named "id"/"_id" (an int/long id of 0 is filled in by
// SQLite on save). Tables are created, and missing columns added, the first time a class is used.
package org.kymjs.aframe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KJDB {

	private static final String TAG = "KJDB";
	private static final Map<String, KJDB> OPEN = new HashMap<String, KJDB>();

	private final SQLiteOpenHelper helper;
	private final boolean debug;
	private final Set<Class<?>> checkedTables = new HashSet<Class<?>>();

	/** Called when the database file's version is older than the one asked for. */
	public interface DbUpdateListener {
		void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	}

	protected KJDB(Context context, String dir, String dbName, boolean debug, final int version,
			final DbUpdateListener listener) {
		String name = dir == null ? dbName : new File(dir, dbName).getAbsolutePath();
		this.debug = debug;
		this.helper = new SQLiteOpenHelper(context.getApplicationContext() != null
				? context.getApplicationContext() : context, name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				if (listener != null) {
					listener.onUpgrade(db, oldVersion, newVersion);
				}
			}

			// The empty body lets a database file whose version is newer than the one asked for
			// open as it is, without calling the listener. SQLiteOpenHelper's own onDowngrade
			// throws an SQLiteException in that case.
			@Override
			public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * Opens (once per file) the database dbName, in dir or the app's database folder when dir is
	 * null.
	 */
	public static synchronized KJDB create(Context context, String dir, String dbName, boolean debug,
			int version, DbUpdateListener listener) {
		String key = (dir == null ? context.getDatabasePath(dbName) : new File(dir, dbName)).getAbsolutePath();
		KJDB db = OPEN.get(key);
		if (db == null) {
			db = new KJDB(context, dir, dbName, debug, version, listener);
			OPEN.put(key, db);
		}
		return db;
	}

	/** Inserts the bean as a new row; an auto id is written back into the bean. */
	public synchronized void save(Object bean) {
		Table t = table(bean.getClass());
		ContentValues values = new ContentValues();
		for (Field f : t.fields) {
			Object v = get(f, bean);
			if (f == t.idField && t.autoId && (v == null || ((Number) v).longValue() == 0)) {
				continue;
			}
			put(values, t.column(f), v);
		}
		long rowId = db().insert(quote(t.name), null, values);
		log("insert into " + t.name + " " + values);
		if (rowId != -1 && t.idField != null && t.autoId) {
			Object current = get(t.idField, bean);
			if (current == null || ((Number) current).longValue() == 0) {
				Class<?> type = t.idField.getType();
				set(t.idField, bean, type == long.class || type == Long.class ? (Object) rowId : (Object) (int) rowId);
			}
		}
	}

	public synchronized <T> List<T> findAll(Class<T> clazz) {
		return query(clazz, "SELECT * FROM " + quote(table(clazz).name));
	}

	/** The where clause is used as given. */
	public synchronized <T> List<T> findAllByWhere(Class<T> clazz, String where) {
		String sql = "SELECT * FROM " + quote(table(clazz).name);
		if (where != null && where.trim().length() > 0) {
			sql += " WHERE " + where;
		}
		return query(clazz, sql);
	}

	/** Deletes the row with the bean's id. */
	public synchronized void delete(Object bean) {
		Table t = table(bean.getClass());
		if (t.idField == null) {
			throw new IllegalArgumentException(bean.getClass() + " has no id field");
		}
		deleteById(bean.getClass(), get(t.idField, bean));
	}

	public synchronized void deleteById(Class<?> clazz, Object id) {
		Table t = table(clazz);
		if (t.idField == null) {
			throw new IllegalArgumentException(clazz + " has no id field");
		}
		db().delete(quote(t.name), quote(t.column(t.idField)) + "=?", new String[] { String.valueOf(id) });
		log("delete from " + t.name + " id=" + id);
	}

	/** The where clause is used as given. */
	public synchronized void deleteByWhere(Class<?> clazz, String where) {
		String sql = "DELETE FROM " + quote(table(clazz).name);
		if (where != null && where.trim().length() > 0) {
			sql += " WHERE " + where;
		}
		log(sql);
		db().execSQL(sql);
	}

	private SQLiteDatabase db() {
		return helper.getWritableDatabase();
	}

	private <T> List<T> query(Class<T> clazz, String sql) {
		Table t = table(clazz);
		log(sql);
		List<T> list = new ArrayList<T>();
		Cursor c = db().rawQuery(sql, null);
		try {
			while (c.moveToNext()) {
				T bean = newInstance(clazz);
				for (Field f : t.fields) {
					int i = c.getColumnIndex(t.column(f));
					if (i >= 0 && !c.isNull(i)) {
						set(f, bean, read(c, i, f.getType()));
					}
				}
				list.add(bean);
			}
		} finally {
			c.close();
		}
		return list;
	}

	private Table table(Class<?> clazz) {
		Table t = new Table(clazz);
		if (!checkedTables.contains(clazz)) {
			SQLiteDatabase db = db();
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(t.name)).append(" (");
			boolean first = true;
			for (Field f : t.fields) {
				if (!first) {
					sql.append(", ");
				}
				first = false;
				sql.append(quote(t.column(f))).append(' ').append(sqlType(f.getType()));
				if (f == t.idField) {
					sql.append(t.autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
				}
			}
			sql.append(")");
			log(sql.toString());
			db.execSQL(sql.toString());
			Set<String> existing = new HashSet<String>();
			Cursor c = db.rawQuery("PRAGMA table_info(" + quote(t.name) + ")", null);
			try {
				int nameIndex = c.getColumnIndex("name");
				while (c.moveToNext()) {
					existing.add(c.getString(nameIndex).toLowerCase());
				}
			} finally {
				c.close();
			}
			for (Field f : t.fields) {
				if (!existing.contains(t.column(f).toLowerCase())) {
					db.execSQL("ALTER TABLE " + quote(t.name) + " ADD COLUMN " + quote(t.column(f)) + " "
							+ sqlType(f.getType()));
				}
			}
			checkedTables.add(clazz);
		}
		return t;
	}

	private void log(String msg) {
		if (debug) {
			Log.d(TAG, msg);
		}
	}

	private static String quote(String name) {
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	private static boolean isColumnType(Class<?> type) {
		return type == String.class || type == Date.class || type.isPrimitive() && type != char.class
				|| Number.class.isAssignableFrom(type) && type.getName().startsWith("java.lang.")
				|| type == Boolean.class;
	}

	private static String sqlType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
			return "REAL";
		}
		return "INTEGER";
	}

	private static void put(ContentValues values, String column, Object v) {
		if (v == null) {
			values.putNull(column);
		} else if (v instanceof String) {
			values.put(column, (String) v);
		} else if (v instanceof Boolean) {
			values.put(column, ((Boolean) v) ? 1 : 0);
		} else if (v instanceof Date) {
			values.put(column, ((Date) v).getTime());
		} else if (v instanceof Float || v instanceof Double) {
			values.put(column, ((Number) v).doubleValue());
		} else {
			values.put(column, ((Number) v).longValue());
		}
	}

	private static Object read(Cursor c, int i, Class<?> type) {
		if (type == String.class) {
			return c.getString(i);
		}
		if (type == int.class || type == Integer.class) {
			return c.getInt(i);
		}
		if (type == long.class || type == Long.class) {
			return c.getLong(i);
		}
		if (type == short.class || type == Short.class) {
			return c.getShort(i);
		}
		if (type == byte.class || type == Byte.class) {
			return (byte) c.getInt(i);
		}
		if (type == boolean.class || type == Boolean.class) {
			return c.getInt(i) != 0;
		}
		if (type == float.class || type == Float.class) {
			return c.getFloat(i);
		}
		if (type == double.class || type == Double.class) {
			return c.getDouble(i);
		}
		if (type == Date.class) {
			return new Date(c.getLong(i));
		}
		return null;
	}

	private static Object get(Field f, Object bean) {
		try {
			return f.get(bean);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void set(Field f, Object bean, Object value) {
		try {
			f.set(bean, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static <T> T newInstance(Class<T> clazz) {
		try {
			Constructor<T> ctor = clazz.getDeclaredConstructor();
			ctor.setAccessible(true);
			return ctor.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("cannot create " + clazz, e);
		}
	}

	/** How one bean class maps onto a table. */
	private static final class Table {
		final String name;
		final List<Field> fields = new ArrayList<Field>();
		Field idField;
		String idColumn;
		boolean autoId;

		Table(Class<?> clazz) {
			org.kymjs.aframe.database.annotate.Table tableAnn = clazz.getAnnotation(org.kymjs.aframe.database.annotate.Table.class);
			name = tableAnn != null ? tableAnn.name() : clazz.getSimpleName();
			Field named = null;
			for (Class<?> k = clazz; k != null && k != Object.class; k = k.getSuperclass()) {
				for (Field f : k.getDeclaredFields()) {
					int mod = f.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
							|| !isColumnType(f.getType())) {
						continue;
					}
					f.setAccessible(true);
					fields.add(f);
					org.kymjs.aframe.database.annotate.Id idAnn = f.getAnnotation(org.kymjs.aframe.database.annotate.Id.class);
					if (idAnn != null && idField == null) {
						idField = f;
						idColumn = idAnn.column();
					} else if (named == null && ("id".equals(f.getName()) || "_id".equals(f.getName()))) {
						named = f;
					}
				}
			}
			if (idField == null && named != null) {
				idField = named;
				idColumn = named.getName();
			}
			if (idField != null) {
				Class<?> type = idField.getType();
				autoId = type == int.class || type == Integer.class || type == long.class || type == Long.class;
			}
		}

		String column(Field f) {
			return f == idField ? idColumn : f.getName();
		}
	}
}
