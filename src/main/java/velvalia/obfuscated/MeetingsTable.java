/*
 * Defines the meetings table, with unique indexes on both meeting number columns, and looks up a
 * meeting number from its unlisten counterpart.
 */
package velvalia.obfuscated;

import android.database.Cursor;
import android.database.DatabaseUtils;

public final class MeetingsTable  extends CacheNotifier{
  public static final String[] CREATE_STATEMENTS = new String[]{
    "CREATE TABLE IF NOT EXISTS meetings ( meetingNo TEXT default ''  PRIMARY KEY , \n"    
        + " meetingNoUnlisten TEXT,  \n"
          +" listen  INT,\n"+ " type  INT,\n"
          +" reserved1 INT,\n"
          +" reserved2 TEXT);",  
        "CREATE UNIQUE INDEX IF NOT EXISTS meetingsNoIndex ON meetings (meetingNo)", 
        "CREATE UNIQUE INDEX IF NOT EXISTS meetingsNoUnlistenIndex ON meetings (meetingNoUnlisten)",
  };


  private final DatabaseHelper dbHelper;
  
  public MeetingsTable(DatabaseHelper dbHelper) {
    this.dbHelper = dbHelper;
  }

  public final String findMeetingNo(String meetingNoUnlisten) {
    // sqlEscapeString quotes the value, and String.valueOf turns a null argument into the text
    // null.
    String sql = "select meetingNo from meetings where meetingNoUnlisten = " + DatabaseUtils.sqlEscapeString(String.valueOf(meetingNoUnlisten));
    Cursor cur = dbHelper.rawQuery(sql);
    String mettingNo = null;
    // Reads the last row; the unique index allows at most one, and no row leaves the result null.
    if(cur.moveToLast()){
      mettingNo = cur.getString(0);
    }
    cur.close();
    return mettingNo;
  }
}
