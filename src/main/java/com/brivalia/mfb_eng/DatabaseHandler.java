/*
 * Keeps a one-column SQLite table of purchased item names, created the first time the database is
 * opened. Writing and reading each open the database through the helper and close it again before
 * returning, so no connection stays open between calls.
 */
package com.brivalia.mfb_eng;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's record of purchased items, one row per item bought.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "purchases.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_PURCHASES = "purchases";
	private static final String KEY_ITEM = "item";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The name column is the primary key, so each name can have at most one row.
		db.execSQL("CREATE TABLE " + TABLE_PURCHASES + " (" + KEY_ITEM + " TEXT PRIMARY KEY)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Records an item as purchased. Recording it again changes nothing.
	 */
	public void addPurchasedItem(String item) {
		ContentValues values = new ContentValues();
		values.put(KEY_ITEM, item);
		// Because of that key, CONFLICT_IGNORE turns a repeated name into a no-op instead of a
		// constraint error.
		getWritableDatabase().insertWithOnConflict(TABLE_PURCHASES, null, values,
				SQLiteDatabase.CONFLICT_IGNORE);
		close();
	}

	public boolean isItemPurchased(String item) {
		Cursor cursor = getReadableDatabase().query(TABLE_PURCHASES, null, KEY_ITEM + " = ?",
				new String[] { item }, null, null, null);
		try {
			// moveToFirst is true only when a row matched, so a name that was never recorded gives
			// false.
			return cursor.moveToFirst();
		} finally {
			cursor.close();
			close();
		}
	}
}
