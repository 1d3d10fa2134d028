package com.easemob.nbang.db;

import android.content.Context;

/**
 * Invitation messages in the chat database.
 */
public class InviteMessgeDao {
	private final DbOpenHelper dbHelper;

	public InviteMessgeDao(Context context) {
		dbHelper = new DbOpenHelper(context);
	}

	/**
	 * Deletes the invitations from the given user.
	 */
	public void deleteMessage(String from) {
		try {
			dbHelper.getWritableDatabase().delete(DbOpenHelper.INVITE_TABLE, "username = ?", new String[] { from });
		} finally {
			dbHelper.close();
		}
	}
}
