/*
 * Stages of a sync session; SyncSession starts in INIT.
 */
package velvalia.obfuscated;

public enum SyncState {

   INIT,
   CHECK,
   SYNCING,
   NOTIFY,
   COMPLETE;

}
