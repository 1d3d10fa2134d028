/*
 * Exposes the meetings table creation statements through TableSqlProvider.
 */
package velvalia.obfuscated;

public final class MeetingsTableProvider implements  TableSqlProvider{

  @Override
  public String[] getCreateSqls() {
    return MeetingsTable.CREATE_STATEMENTS;
  }

}
