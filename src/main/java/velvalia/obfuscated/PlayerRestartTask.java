/*
 * Empties the player's queue, posts an enqueue of the given source, and starts the playback loop
 * if it is not running.
 */
package velvalia.obfuscated;

class PlayerRestartTask implements Runnable {        
    final AudioPlayerImpl player;
    final AudioSource source;
    
    PlayerRestartTask(AudioPlayerImpl player, AudioSource source) { this.player = player; this.source = source; }
    @Override
    public void run() {            
        player.clearQueue();
        player.enqueue(source);
        player.startLoop();        
    }

}
