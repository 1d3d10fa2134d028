/*
 * Runs on the player's task queue to add a source to the player's queue under queueLock. It then
 * registers the player as the source's listener and notifies queueLock in finally, so the waiting
 * loop wakes even after an interrupt.
 */
package velvalia.obfuscated;

class PlayerEnqueueTask implements Runnable {
    final AudioPlayerImpl player;
    final AudioSource source;
    
    PlayerEnqueueTask(AudioPlayerImpl player, AudioSource source) { this.player = player; this.source = source; }          
    @Override
    public void run() {
        synchronized (player.queueLock) {
            try {
                player.queue.put(source);
                source.addListener(player);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {            
                player.queueLock.notify();        
            }
        }
    }                  
}
