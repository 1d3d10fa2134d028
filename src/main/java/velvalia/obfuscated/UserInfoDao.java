/*
 * Exposes the userinfo table through a UserInfoCache built on the given DatabaseHelper, delegating
 * every read and write to it.
 */
package velvalia.obfuscated;

public final class UserInfoDao extends CacheNotifier {
	
	public static final String[] tableSqls = { "CREATE TABLE IF NOT EXISTS userinfo ( id INTEGER PRIMARY KEY, type INT, value TEXT )" };
	
    private UserInfoCache store;

    public UserInfoDao(DatabaseHelper database) {
        this.store = new UserInfoCache(database);
    }
    public final Object getValue(int key) {
        return this.store.resolve(key, null);
    }

    /**
     * Always resolves with key 1 and passes the argument as the second value.
     */
    public final Object getUserValue(Object key) {
        return this.store.resolve(1, key);
    }

    public final void setValue(int key, Object value) {
        this.store.update(key, value);
    }
    
}
