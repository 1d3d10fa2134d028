package velvalia.obfuscated;

public interface AudioPlayer  {

    /**
     * Start the audio subsystem.
     */
    void start();

    /**
     * Associate a PlayerListener (i.e., to be notified when playback completes)
     */
    void setPlayerListener(PlayerListener listener);
    
    /**
     * Play an AudioSource
     */
    void play(AudioSource source);
    
    /**
     * Enqueue an AudioSource
     */
    void enqueue(AudioSource source);
}
