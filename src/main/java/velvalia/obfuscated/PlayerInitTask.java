/*
 * Runs on the player's worker queue to build a SpeakerOutput fed by a new ChunkSink that uses the
 * play queue. It registers the player as listener on both, then notifies startLock to release the
 * waiting playback loop.
 */
package velvalia.obfuscated;

class PlayerInitTask implements Runnable { 
    final AudioPlayerImpl player;
    
    PlayerInitTask(AudioPlayerImpl player) { this.player = player; } 
    @Override
    public void run() {
        synchronized (player.startLock) {
            player.currentOutput = new SpeakerOutput(AudioTypes.PCM_16K);
            player.currentChunkSink = new ChunkSink(AudioTypes.PCM_16K, player.playExecutor);
            player.currentOutput.connectSource(player.currentChunkSink);
            player.currentChunkSink.addListener(player);
            player.currentOutput.addListener(player);
            player.startLock.notify();
        }
    } 
}
