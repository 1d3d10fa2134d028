package velvalia.obfuscated;

public interface PlayerListener {
    /**
     * Notification that playback started.
     */
    void onPlaybackStarted(AudioPlayer audioPlayer, AudioSource audioSource);

    /**
     * Notification that playback stopped when a player reaches the end of the audio data.
     */
    void onPlaybackStopped(AudioPlayer audioPlayer, AudioSource audioSource);
}
