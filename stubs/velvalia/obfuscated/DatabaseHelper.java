// Stand-in for the ECSDK's SQLite wrapper (obfuscated in the SDK, called DatabaseHelper here): opens one
// database file, creates the tables of every registered TableSqlProvider, and runs the DAOs' statements.
package velvalia.obfuscated;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseHelper {
	private static final Map<Integer, TableSqlProvider> providers = new LinkedHashMap<Integer, TableSqlProvider>();
	private SQLiteDatabase db;

	public static synchronized void register(TableSqlProvider provider, int key) { providers.put(key, provider); }

	public boolean open(String path) {
		try {
			db = SQLiteDatabase.openOrCreateDatabase(path, null);
			synchronized (DatabaseHelper.class) {
				for (TableSqlProvider p : providers.values()) {
					for (String sql : p.getCreateSqls()) db.execSQL(sql);
				}
			}
			return true;
		} catch (SQLiteException e) {
			db = null;
			return false;
		}
	}

	public void close() {
		if (db != null) db.close();
		db = null;
	}

	public Cursor query(String sql) { return db.rawQuery(sql, null); }
	public Cursor rawQuery(String sql) { return db.rawQuery(sql, null); }
	public Cursor query(String table, String selection) { return db.query(table, null, selection, null, null, null, null); }
	public long insert(String table, ContentValues values) { return db.insert(table, null, values); }
	public long replace(String table, String nullColumn, ContentValues values) { return db.replace(table, nullColumn, values); }
	public int update(String table, ContentValues values, String where) { return db.update(table, values, where, null); }
	public int delete(String table, String where, String[] args) { return db.delete(table, where, args); }
}
