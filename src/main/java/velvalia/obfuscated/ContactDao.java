/*
 * Keeps contact rows in the contacts table and puts an ExpiringCache keyed by user id in front of
 * nickname lookups. Reads try the cache first and fall back to a database query, which stores any
 * nickname it finds back in the cache. Inserts write the cache before the row.
 */
package velvalia.obfuscated;

import android.content.ContentValues;
import android.database.Cursor;

import com.yuntongxun.ecsdk.PersonInfo;

public class ContactDao extends CacheNotifier {
    private static final String logTag =  Logger2.getTag(ContactDao.class);
    private final DatabaseHelper database;
    
    // SQL 语句
    public static final String[] tableSqls = {
                "CREATE TABLE IF NOT EXISTS contacts (userid TEXT default ''  PRIMARY KEY , nickname TEXT " +
                ", birth TEXT , sign ,TEXT , sex INTEGER , version  INTEGER , providerContent TEXT " +
                ",reserved1 INT, reserved2 INT, reserved3 TEXT ,reserved4 TEXT );\n",
                "CREATE UNIQUE INDEX IF NOT EXISTS userIdIndex ON contacts (userid);\n",
                "CREATE UNIQUE INDEX IF NOT EXISTS nickNameIndex ON contacts (nickname);\n",
                "CREATE UNIQUE INDEX IF NOT EXISTS versionIndex ON contacts (version);"
    };

    public ContactDao(DatabaseHelper database) {
        this.database = database;
    }
    /**
     * Holds the user id to nickname pairs shared by every lookup in this DAO.
     */
    private ExpiringCache contactCache = new ExpiringCache();

    private void cacheNickname(String userId, String nickname) {
        this.contactCache.put(userId, nickname);
    }
    /**
     * A true refresh on the cache counts as present without a query; otherwise the contact is
     * absent only when the database yields no nickname.
     */
    public final boolean hasContact(String userId) {
        boolean has = true;
        if (this.contactCache.refresh(userId)) {
            Logger2.d(logTag, "Contact db contains userId %s", userId);
        } else {
            if (queryNicknameFromDb(userId) == null) {
                has = false;
            }
        }
        return has;
    }

    /**
     * A null userId becomes the text null through String.valueOf; a miss returns null and leaves
     * the cache unchanged.
     */
    private String queryNicknameFromDb(String userId) {
        String nickname = null;
        // escape single quotes so the id cannot break out of the literal
        String sql = "select nickname from contacts where userid = '" + String.valueOf(userId).replace("'", "''") + "'";
        Cursor cursor = database.query(sql);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            nickname = StringUtils.normalize(cursor.getString(0));
            cacheNickname(userId, nickname);
        }
        if (cursor != null) {
            cursor.close();
        }
        return nickname;
    }
    public final String getNickname(String userId) {
        String nickname;
        if (this.contactCache.refresh(userId)) {
            nickname = (String) this.contactCache.get(userId);
        } else {
            nickname = queryNicknameFromDb(userId);
        }
        return nickname;
    }

    /**
     * Needs a non-null person with a non-empty f(). The cache gets b() under f() before the
     * insert, so it holds the nickname even if the insert fails. A rejected person returns -1.
     */
    public final long insertContact(PersonInfo person, String providerContent) {
        long result = -1;
        if ((person != null) && !StringUtils.isEmpty(person.f())) {
            ContentValues values = PersonInfoConverter.toContentValues(person, providerContent);
            cacheNickname(person.f(), person.b());
            result = database.insert("contacts", values);
        } else {
            Logger2.e(logTag, "insert new contacts fail , %s ", person);
        }
        return result;
    }
}
