/*
 * Holds the storage for one numeric account id. setUin derives a hashed folder name, creates the
 * user, image and voice folders and the database folder, then opens the message database and
 * builds the table accessors on it. The store getters throw AccountException while the id is 0, so
 * setUin must succeed before any store is used. The static block registers the table schemas with
 * DatabaseHelper once, at class load. reset only clears the id and leaves the open database and
 * accessors in place; close releases the database.
 */
package velvalia.obfuscated;

import java.io.File;

public class AccountStorage {

   private static final String TAG = Logger2.tag(AccountStorage.class);
   private int uin = 0;
   private UserInfoDao messageStore;
   private CacheMsgInfoDao cacheStore;
   private GroupsTable fileStore;
   private ContactDao contactStore;
   private MeetingsTable conferenceStore;
   private DatabaseHelper database;
   private String userDir;
   private String rootDir;
   private String storageRoot;


   public AccountStorage(String root) {
      this.storageRoot = root;
   }

   /**
    * Creates the app message directory, with any missing parents, if it is absent.
    */
   public static File getBaseDir() {
      File sdcardDir = new File(EcsPaths.appMsgDir);
      if(!sdcardDir.exists()) {
         sdcardDir.mkdirs();
      }

      return sdcardDir;
   }

   public final void reset() {
      this.uin = 0;
      Logger2.info(TAG, "account storage reset");
   }

   public final void setUin(int uin) {
      // Setting the id already held returns at once, so the database is not reopened.
      if(uin != this.uin) {
         Logger2.warn(TAG, "has set uin:" + uin);
         this.uin = uin;
         // The per-account directory name is a hash of the account id.
         String dbPath = ByteHasher.hash(("CCP" + uin).getBytes());
         this.userDir = this.storageRoot + dbPath + "/";
         // rootDir is under the app message directory and holds the database file. userDir is
         // under the root passed to the constructor and holds the image and voice folders. The two
         // paths may be equal.
         this.rootDir = EcsPaths.appMsgDir + dbPath + "/";
         String dbFile = this.rootDir + "ECSDK_Msg.db";
         File dbDir = new File(this.rootDir);
         // When the database folder is new and the user folder is a different path, the old user
         // folder is deleted with its contents and then recreated below.
         if(!dbDir.exists()) {
            dbDir.mkdirs();
            if(!this.rootDir.equalsIgnoreCase(this.userDir)) {
               PathUtils.deleteRecursively(new File(this.userDir));
            }
         }

         File dir = new File(this.userDir);
         if(!dir.exists()) {
            // mkdir creates only the last path level, so the storage root must already exist.
            dir.mkdir();
         }

         // Passing 0 while another id is set stores 0 and builds the paths, then throws here,
         // before the image and voice folders or the database exist.
         if(this.uin == 0) {
            throw new AccountException();
         }

         dir = new File(this.userDir + "image/");
         if(!dir.exists()) {
            dir.mkdir();
         }

         if(this.uin == 0) {
            throw new AccountException();
         }

         dir = new File(this.userDir + "voice/");
         if(!dir.exists()) {
            dir.mkdir();
         }

         // Closes the previous account's database before the new one is opened.
         this.close();
         this.database = new DatabaseHelper();
         // On a failed open the new id stays set and the exception carries code 1.
         if(!this.database.open(dbFile)) {
            throw new AccountException();
         }

         this.messageStore = new UserInfoDao(this.database);
         this.cacheStore = new CacheMsgInfoDao(this.database);
         this.fileStore = new GroupsTable(this.database);
         this.cacheStore.resetNotifyFlags();
         // Outside this condition the conference field keeps its earlier value, or null if it was
         // never set, so getConferenceStore may return null.
         if(com.yuntongxun.ecsdk.core.setup.g.b()) {
            this.conferenceStore = new MeetingsTable(this.database);
         }

         this.contactStore = new ContactDao(this.database);
      }
   }

   public final int getUin() {
      return this.uin;
   }

   public final boolean isUnset() {
      return this.uin == 0;
   }

   public final UserInfoDao getMessageStore() {
      if(this.uin == 0) {
         // The byte constructor gives code 0 for an unset account, while failures in setUin use
         // code 1.
         throw new AccountException((byte) 0);
      } else {
         return this.messageStore;
      }
   }

   public final CacheMsgInfoDao getCacheStore() {
      if(this.uin == 0) {
         throw new AccountException((byte) 0);
      } else {
         return this.cacheStore;
      }
   }

   public final MeetingsTable getConferenceStore() {
      if(this.uin == 0) {
         throw new AccountException((byte) 0);
      } else {
         return this.conferenceStore;
      }
   }

   public final ContactDao getContactStore() {
      if(this.uin == 0) {
         throw new AccountException((byte) 0);
      } else {
         return this.contactStore;
      }
   }

   public final void close() {
      if(this.database != null) {
         this.database.close();
         this.database = null;
      }

   }

   static {
      // The hash code of each table name is the registration key.
      DatabaseHelper.register(new UserInfoSchema(), "CONFIG_TABLE".hashCode());
      DatabaseHelper.register(new CacheMsgSchema(), "CACHEMSG_TABLE".hashCode());
      DatabaseHelper.register(new GroupsTableProvider(), "GROUP_TABLE".hashCode());
      // This condition is checked once, when the class loads, so the meeting schema is registered
      // or skipped for the whole process.
      if(com.yuntongxun.ecsdk.core.setup.g.c()) {
         DatabaseHelper.register(new MeetingsTableProvider(), "MEETING_TABLE".hashCode());
      }

      DatabaseHelper.register(new ContactSchema(), "CONTACT_TABLE".hashCode());
   }
}
