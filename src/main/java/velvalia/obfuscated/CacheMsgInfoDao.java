/*
 * Keeps cached messages in the CacheMsginfo table, keyed by version. Rows with isGet = 1 and
 * notify = 0 count as pending. Pending rows are counted and loaded, and markNotified sets notify =
 * 1 on a loaded batch. deleteUpToVersion then removes notified rows, and resetNotifyFlags returns
 * every isGet = 1 row to pending.
 */
package velvalia.obfuscated;

import android.content.ContentValues;
import android.database.Cursor;

import com.yuntongxun.ecsdk.core.z;

import java.util.ArrayList;
import java.util.List;

	public final class CacheMsgInfoDao extends CacheNotifier{
		/**
		 * msgver is the integer primary key, so each version has at most one row; syncNum, notify
		 * and isGet default to 0.
		 */
		public static final String[] tableSqls = {"CREATE TABLE IF NOT EXISTS CacheMsginfo ( msgver INTEGER PRIMARY KEY, crc INT, syncNum INT default 0 , notify INT default 0, content TEXT , isGet int default 0)"};
		private final DatabaseHelper  database;
		protected		CacheMsgListener listener;
		
			
		public CacheMsgInfoDao(DatabaseHelper database) {
			this.database = database;
		}
        /**
         * Returns 0 when there is no cursor or no row.
         */
        public final int getMaxVersion() {
			int maxVersion = 0;
			String sql = "select max(msgver) as maxVersion from CacheMsginfo";
			Cursor cursor = database.query(sql);
			if(null != cursor){
				if(cursor.getCount()>0&&cursor.moveToFirst()){
					maxVersion = cursor.getInt(cursor.getColumnIndex("maxVersion"));
				}
				cursor.close();
			}
			return maxVersion;
		}
		/**
		 * Returns null, not an empty list, when there is no cursor or no rows.
		 */
		private List loadPendingRange(int min, int max){
			List messages = null;
			Cursor cursor = null;
			z previous = null;
			
			String sql = (new StringBuilder("select msgver ,content ,isGet,syncNum ,crc from ")).append("CacheMsginfo where isGet = 1 and notify = 0 and msgver > ").append(min).append(" and msgver <=").append(max).toString();
			cursor = database.query(sql);
			if(null != cursor){
				if(cursor.getCount() > 0){
				messages = new ArrayList();
				while(cursor.moveToNext()){
					z message = new z();
					message.a(cursor);
					// Keeps only a gap-free run: with a values 5, 6, 8 in cursor order, 5 and 6
					// are added and the loop breaks at 8.
					if(previous != null && message.a - previous.a > 1){
						break;
					}
					messages.add(message);
					previous = message;
				}
				}
				cursor.close();
			}
			return messages;
		}
		
		public final void setListener(CacheMsgListener listener) {
			this.listener = listener;
		}
		/**
		 * Takes one row with syncNum below 3 after latestVer and returns true only if its isGet is
		 * 1; no such row gives false.
		 */
		public final boolean hasUnsyncedAfter(int latestVer){
			boolean result =false;
			boolean isGot =false;
			
			String sql = (new StringBuilder("select syncNum ,isGet from ")).append("CacheMsginfo where syncNum <3 and msgver > ").append(latestVer).append(" limit 1").toString();
			Cursor cursor = database.query(sql);
			if(null != cursor){
				if(cursor.getCount() >0 ){
					cursor.moveToFirst();
					isGot = cursor.getInt(1) == 1;
					result = isGot;
				}
				cursor.close();
			}
			return result;
		}
		/**
		 * Has no gap check, so the count can exceed the size of the list loadPendingMessages
		 * returns.
		 */
		public final int countPendingAfter(int msgversion){
			int msgCount =0;
			String sql = (new StringBuilder("select count(msgver) from ")).append("CacheMsginfo where isGet = 1 and notify = 0 and msgver > ").append(msgversion).toString();
			
			Cursor cursor = database.query(sql);
			if(null != cursor){
				if(cursor.getCount() > 0){
					cursor.moveToFirst();
					msgCount =cursor.getInt(0);
				}
				cursor.close();
			}
			return msgCount;
		}
		public final List loadPendingMessages(int min, int max){
			List messages = null;
			Cursor cursor = null;
			z previous = null;
			// When min is not below max, max is ignored and all pending rows after min are read
			// with the same gap rule.
			if(min >= max){
				
				String sql = (new StringBuilder("select msgver ,content ,isGet,syncNum ,crc from ")).append("CacheMsginfo where isGet = 1 and notify = 0 and msgver > ").append(min).toString();
				cursor = database.query(sql);
				if(null != cursor){
					if(cursor.getCount()>0){
					messages = new ArrayList();
					while(cursor.moveToNext()){
						z message = new z();
						message.a(cursor);
						if(previous != null && message.a - previous.a > 1){
							break;
						}
						messages.add(message);
						previous = message;
					}
					}
					cursor.close();
				}
			}else{
				messages = loadPendingRange(min, max);
			}
			return messages;
		}
		public final void markNotified(List pending){
			if(null != pending && !pending.isEmpty()){
				StringBuilder whereClause = new StringBuilder("msgver IN (");
				int fixedLength = whereClause.length();
				for(z upMsg : (List<z>) pending){
					if(upMsg == null)
						continue;
					// Checking against the prefix length puts commas only between ids, with null
					// entries skipped, so ids 3 and 4 give msgver IN (3,4).
					if(whereClause.length() > fixedLength)
						whereClause.append(",");
					
					whereClause.append(upMsg.a);
				}
				whereClause.append(")");
				ContentValues values = new ContentValues();
				values.put("notify", 1);
				database.update("CacheMsginfo", values, whereClause.toString());
			}
		}
		/**
		 * Only notified rows are removed, so pending rows at or below maxMsgVersion stay.
		 */
		public final long deleteUpToVersion(int maxMsgVersion){
			String[] whereArgs={String.valueOf(maxMsgVersion),"1"};
			return database.delete("CacheMsginfo", "msgver<=? and notify=?", whereArgs);
		}
		
		public final void resetNotifyFlags(){
			ContentValues values = new ContentValues();
			values.put("notify", 0);
			database.update("CacheMsginfo", values, " isGet = 1");
		}
		

		/**
		 * versions goes into the IN list as given, so it must be comma-separated numbers; empty
		 * input returns -1.
		 */
		public final long deleteByVersions(String versions){
			if(StringUtils.isEmpty(versions))
				return -1L;
			else
				return database.delete("CacheMsginfo", (new StringBuilder("msgver IN (")).append(versions).append(")").toString(), null);
		}
	
}
