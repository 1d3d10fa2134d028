/*
 * Supplies the userinfo create statement by returning UserInfoDao's shared array.
 */
package velvalia.obfuscated;

public final class UserInfoSchema implements TableSqlProvider {

    @Override
    public String[] getCreateSqls() {
        return UserInfoDao.tableSqls;
    }

}
