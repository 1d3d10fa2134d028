package velvalia.obfuscated;

import java.io.FileNotFoundException;

    /**
     * Simple task for filling the audio queue with PCM audio chunks.
     */
    class SourceReadTask implements Runnable {

        final AudioSource source;

        SourceReadTask(AudioSource source) {
            this.source = source;
        }

        @Override
        public void run() {
            MediaSource pcmAudioSource;
            try {
                pcmAudioSource = source.openInputStream2();
            } catch (FileNotFoundException fnfe) {
                return;
            }

            // Create an AudioResultHandler that will fill the queue of PCM chunks
            AudioResultHandler callback = new AudioResultHandler(source, new SourceDoneCallback(this), null);
            callback.connectSource(pcmAudioSource);

            pcmAudioSource.start();
        }

    }
