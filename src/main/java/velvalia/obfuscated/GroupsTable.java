/*
 * Supplies the SQL that creates the groups table, keyed by a text groupId that defaults to empty,
 * plus a unique index on that same key.
 */
package velvalia.obfuscated;

public final class GroupsTable extends CacheNotifier{

  
  public static final String[] CREATE_STATEMENTS = new String[]{
    "CREATE TABLE IF NOT EXISTS groups ( groupId TEXT default ''  PRIMARY KEY , \n"     
      + " groupName TEXT,  \n"
      + " roomowner TEXT,  \n"
      + " count  INTEGER,\n"
      + " permission INTEGER,\n"
      + " reserved1 INT,\n"
      + " reserved2 TEXT);",  
    "CREATE UNIQUE INDEX IF NOT EXISTS groupMembersgroupNameIndex ON groups (groupId)",
  };


  private final DatabaseHelper dbHelper;


  public GroupsTable(DatabaseHelper dbHelper ) {
    this.dbHelper = dbHelper;
  }

 
}
