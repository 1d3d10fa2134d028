/*
 * Lazily created singleton that chooses the storage root and owns the single AccountStorage. The
 * constructor creates the app message directory. If the sdcard root exists, it prefers the message
 * root, creating it along with the camera, video and config folders; otherwise the app message
 * directory stays the root. getAccount sets up the account on demand from the value stored in
 * SystemInfoStore under key 16. resetAccount clears the id but never creates the singleton.
 */
package velvalia.obfuscated;

import java.io.File;

public class StorageManager {

   public static final String TAG = Logger2.tag(StorageManager.class);
   private static StorageManager instance = null;
   private final AccountStorage account;
   private final String rootDir;
   private SystemInfoStore config;


   private StorageManager() {
      String baseRoot = EcsPaths.appMsgDir;
      File template = new File(baseRoot);
      if(!template.exists()) {
         template.mkdirs();
      }

      if((new File(EcsPaths.sdcardRoot)).exists()) {
         File ccpRoot = new File(EcsPaths.msgRoot);
         if(ccpRoot.exists()) {
            baseRoot = EcsPaths.msgRoot;
         } else {
            // If mkdirs fails, baseRoot stays the app message directory.
            boolean created = ccpRoot.mkdirs();
            if(created) {
               baseRoot = EcsPaths.msgRoot;
            }
         }

         ccpRoot = new File(EcsPaths.cameraDir);
         if(!ccpRoot.exists()) {
            ccpRoot.mkdirs();
         }

         ccpRoot = new File(EcsPaths.videoDir);
         if(!ccpRoot.exists()) {
            ccpRoot.mkdirs();
         }

         ccpRoot = new File(EcsPaths.configDir);
         if(!ccpRoot.exists()) {
            ccpRoot.mkdirs();
         }
      }

      File baseDir = new File(baseRoot);
      if(!baseDir.exists()) {
         baseDir.mkdirs();
      }
      this.rootDir = baseRoot;
      this.account = new AccountStorage(this.rootDir);
      this.config = SystemInfoStore.getInstance();
   }

   public static AccountStorage getAccount() {
      AccountStorage account = getInstance().account;
      if(account == null || account.isUnset()) {
         // When the value under key 16 is missing or 0, the account is returned unset, and its
         // store getters then throw AccountException.
         Integer id = (Integer)getInstance().config.get(16);
         if(id != null && id.intValue() != 0) {
            Logger2.info(TAG, "auto set up account storage");
            account.setUin(id.intValue());
         }
      }

      return account;
   }

   public static void resetAccount() {
      if(instance != null && instance.account != null) {
         instance.account.reset();
      }

   }

   static StorageManager getInstance() {
      if(instance == null) {
         instance = new StorageManager();
      }

      return instance;
   }
}
