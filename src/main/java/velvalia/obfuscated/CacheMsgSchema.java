/*
 * Supplies the CacheMsginfo create statement by returning CacheMsgInfoDao's shared array.
 */
package velvalia.obfuscated;

public final class CacheMsgSchema implements TableSqlProvider {
    @Override
    public String[] getCreateSqls() {
        return CacheMsgInfoDao.tableSqls;
    }
}
