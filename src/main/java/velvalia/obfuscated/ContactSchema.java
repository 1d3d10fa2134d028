/*
 * Supplies the contacts table and index statements by returning ContactDao's shared array.
 */
package velvalia.obfuscated;

public final class ContactSchema implements TableSqlProvider {
    @Override
    public String[] getCreateSqls() {
        return ContactDao.tableSqls;
    }
}
