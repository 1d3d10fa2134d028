/*
 * Supplies the SQL statements that create a table and its indexes.
 */
package velvalia.obfuscated;

public abstract interface TableSqlProvider {
    String[] getCreateSqls();
}
