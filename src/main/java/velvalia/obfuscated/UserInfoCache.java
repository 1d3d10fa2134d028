/*
 * Typed values keyed by int id, backed by a "userinfo" table with an in-memory cache in front.
 * Each value is saved as its string form plus a type code from typeCodeOf, and resolve turns it
 * back into an Integer, Long, String, Boolean, Float or Double by that code. update compares the
 * new value with the stored one and writes or deletes the row only on a real change. It also drops
 * the cached entry and announces the id through notifyChanged.
 */
package velvalia.obfuscated;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.HashMap;

public class UserInfoCache extends CacheNotifier {
   private DatabaseHelper database;
   private static final String TAG = Logger2.tagFor(UserInfoCache.class);
   /**
    * A miss is cached too, as an entry with type -1, so an absent id is queried once until update
    * evicts it.
    */
   private HashMap cache = new HashMap(100);

   public UserInfoCache(final DatabaseHelper database) {
      this.database = database;
   }

   /**
    * Codes 1 to 6 stand for Integer, Long, String, Boolean, Float and Double, matching the switch
    * in resolve; any other class logs an error and yields -1.
    */
   private static int typeCodeOf(final Object value) {
      boolean isInteger = value instanceof Integer;
      int code = 1;
      if(!isInteger) {
         code = 2;
         if(!(value instanceof Long)) {
            code = 3;
            if(!(value instanceof String)) {
               code = 4;
               if(!(value instanceof Boolean)) {
                  code = 5;
                  if(!(value instanceof Float)) {
                     code = 6;
                     if(!(value instanceof Double)) {
                        code = -1;
                        String tag = TAG;
                        String message = "unresolve failed, unknown type=" + value.getClass().toString();
                        Logger2.error(tag, message);
                     }
                  }
               }
            }
         }
      }

      return code;
   }

   public final Object resolve(final int id, final Object defaultValue) {
      Object result = defaultValue;
      // get(id) boxes the int, so it matches the Integer.valueOf keys used by put.
      UserInfoEntry entry = (UserInfoEntry)this.cache.get(id);
      if(entry == null) {
         entry = new UserInfoEntry();
         DatabaseHelper db = this.database;
         String table = "userinfo";
         StringBuilder builder = new StringBuilder();
         String prefix = "id=";
         StringBuilder withPrefix = builder.append(prefix);
         int key = id;
         StringBuilder withId = withPrefix.append(key);
         String selection = withId.toString();
         // Selection is built by concatenation, so id 42 gives id=42; only the first row is read.
         Cursor cursor = db.query(table, selection);
         if(cursor.getCount() > 0) {
            UserInfoEntry typeTarget = entry;
            int typeColumn = 1;
            cursor.moveToFirst();
            int type = cursor.getInt(typeColumn);
            typeTarget.type = type;
            UserInfoEntry valueTarget = entry;
            int valueColumn = 2;
            String stored = cursor.getString(valueColumn);
            valueTarget.value = stored;
         }

         // The cursor is closed and the entry cached whether or not a row was found.
         cursor.close();
         HashMap cacheMap = this.cache;
         Integer boxedId = Integer.valueOf(id);
         UserInfoEntry cached = entry;
         cacheMap.put(boxedId, cached);
      }

      // A type of -1 means nothing is stored, so the default value is returned.
      if(entry.type != -1) {
         int type = entry.type;
         String stored = entry.value;
         Object raw = stored;
         // For example, type 2 with "42" yields Long 42, and type 4 with "yes" yields Boolean
         // false. A malformed number throws NumberFormatException.
         switch(type) {
         case 1:
            result = Integer.valueOf((String)raw);
            break;
         case 2:
            result = Long.valueOf((String)raw);
            break;
         case 3:
            result = stored;
            break;
         case 4:
            result = Boolean.valueOf((String)raw);
            break;
         case 5:
            result = Float.valueOf((String)raw);
            break;
         case 6:
            result = Double.valueOf((String)raw);
            break;
         // An unknown type code returns null, not the default.
         default:
            result = null;
            break;
         }
      }

      return result;
   }

   public final void update(final int id, final Object value) {
      Object newValue = value;
      // A null default makes a missing row read as null.
      Object oldValue = this.resolve(id, (Object)null);
      HashMap cacheMap = this.cache;
      Integer boxedId = Integer.valueOf(id);
      // Evicted every time, so the next resolve rereads the table.
      cacheMap.remove(boxedId);
      if(newValue == null && oldValue != null) {
         DatabaseHelper db = this.database;
         String table = "userinfo";
         StringBuilder builder = new StringBuilder();
         String prefix = "id=";
         StringBuilder withPrefix = builder.append(prefix);
         int key = id;
         StringBuilder withId = withPrefix.append(key);
         String selection = builder.toString();
         db.delete(table, selection, (String[])null);
         String changedKey = String.valueOf(id);
         this.notifyChanged(changedKey);
      } else if((newValue != null || oldValue != null) && (oldValue == null || !oldValue.toString().equals(newValue.toString()) || typeCodeOf(oldValue) != typeCodeOf(newValue))) {
         ContentValues values = new ContentValues();
         int key = id;
         values.put("id", Integer.valueOf(key));
         int typeCode = typeCodeOf(newValue);
         // An unsupported type is neither written nor announced.
         if(typeCode != -1) {
            values.put("type", Integer.valueOf(typeCode));
            String text = newValue.toString();
            values.put("value", text);
            String table = "userinfo";
            String idColumn = "id";
            this.database.replace(table, idColumn, values);
            String changedKey = String.valueOf(id);
            this.notifyChanged(changedKey);
         }
      }

   }
}
