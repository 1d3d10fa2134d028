/*
 * Copies decoded chunks from media events into an AudioSource and reports the end of the media to
 * a SourceCompletionListener.
 */
package velvalia.obfuscated;

    class AudioResultHandler extends AudioHandler {
        private SourceCompletionListener listener;
        private AudioSource source;

        public AudioResultHandler(final AudioSource source, SourceCompletionListener listener, TaskQueue handlerThread) {
            super(handlerThread);
            this.listener = listener;
            this.source = source;
        }

        @Override
        public void onResult(MediaEvent e) {
            // Reads getCount chunks one by one and adds them in order; each addChunk notifies the
            // source's listeners.
            int numChunks = e.getCount();
            for (int x = 0; x < numChunks; x++) {
                AudioChunk chunk = ((AudioChunk) e.read(this));
                source.addChunk(chunk);
            }
        }

        @Override
        public void onEvent(MediaEvent e) {

        }

        @Override
        public void onEnd(MediaEvent e) {
            // With a null listener, the end of the media is ignored.
            if (listener != null) {
                listener.onComplete();
            }
        }
    }
