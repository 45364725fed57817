/*
 * Upgrade callback given to KJDB for the search database; its onUpgrade is empty, so a version
 * change runs no schema step.
 */
package com.meldarex.meijia.db;

import android.database.sqlite.SQLiteDatabase;

import org.kymjs.aframe.database.KJDB.DbUpdateListener;

/**
 * 数据库升级监听器
 */
class SearchDbUpgradeListener implements DbUpdateListener {

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
