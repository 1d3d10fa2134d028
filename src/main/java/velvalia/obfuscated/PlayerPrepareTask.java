/*
 * Signals end of stream on the player's current chunk sink once every chunk of a source has been
 * handed over.
 */
package velvalia.obfuscated;

class PlayerPrepareTask implements Runnable {
    final AudioPlayerImpl player;
    
    PlayerPrepareTask(AudioPlayerImpl player) { this.player = player; }
    @Override
    public void run() {        
        player.currentChunkSink.endOfStream();
    }
    
}
