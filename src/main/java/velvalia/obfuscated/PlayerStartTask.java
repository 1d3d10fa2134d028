/*
 * Calls startLoop from the player's task queue, unblocking chunk reads and launching the loop
 * once.
 */
package velvalia.obfuscated;

class PlayerStartTask implements Runnable { 
    final AudioPlayerImpl player;
    
    PlayerStartTask(AudioPlayerImpl player) { this.player = player; }                          
    @Override
    public void run() {
        player.startLoop();
    }    
}
