package com.easemob.nbang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.nbang.domain.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts in the chat database; each call opens and closes it.
 */
public class UserDao {
	private final DbOpenHelper dbHelper;

	public UserDao(Context context) {
		dbHelper = new DbOpenHelper(context);
	}

	/**
	 * Replaces the stored contacts with the given list.
	 */
	public void saveContactList(List<User> contactList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			db.delete(DbOpenHelper.CONTACT_TABLE, null, null);
			for (User user : contactList) {
				db.replace(DbOpenHelper.CONTACT_TABLE, null, values(user));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			dbHelper.close();
		}
	}

	public void saveContact(User user) {
		try {
			dbHelper.getWritableDatabase().replace(DbOpenHelper.CONTACT_TABLE, null, values(user));
		} finally {
			dbHelper.close();
		}
	}

	public Map<String, User> getContactList() {
		Map<String, User> users = new HashMap<String, User>();
		Cursor cursor = dbHelper.getReadableDatabase().query(DbOpenHelper.CONTACT_TABLE,
				new String[] { "username", "nick", "header" }, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				User user = new User();
				user.setUsername(cursor.getString(0));
				user.setNick(cursor.getString(1));
				user.setHeader(cursor.getString(2));
				users.put(user.getUsername(), user);
			}
		} finally {
			cursor.close();
			dbHelper.close();
		}
		return users;
	}

	private static ContentValues values(User user) {
		ContentValues values = new ContentValues();
		values.put("username", user.getUsername());
		values.put("nick", user.getNick());
		values.put("header", user.getHeader());
		return values;
	}
}
