package com.meldarex.meijia.db;

import android.database.sqlite.SQLiteDatabase;

import org.kymjs.aframe.c.d.a_2;

/**
 * 快递数据库升级监听器
 */
class ExpressDbUpgradeListener implements a_2 {

	/**
	 * Empty, so a version change runs no schema changes here.
	 */
	@Override
	public void a(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
