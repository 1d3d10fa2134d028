/*
 * Exposes the groups table creation statements through TableSqlProvider.
 */
package velvalia.obfuscated;

public final class GroupsTableProvider  implements TableSqlProvider {

  @Override
  public String[] getCreateSqls() {
    return GroupsTable.CREATE_STATEMENTS;
  }
}
