/*
 * Passes a completion callback on to the AudioSource of the given SourceReadTask, marking it
 * completed so that its listeners hear onSourceDone.
 */
package velvalia.obfuscated;

    /**
     * Small shim class connecting a SourceReadTask -> AudioSource completion
     */
    class SourceDoneCallback implements SourceCompletionListener {

        final SourceReadTask readTask;

        SourceDoneCallback(SourceReadTask readTask) {
            this.readTask = readTask;
        }

        @Override
        public void onComplete() {
            readTask.source.markCompleted();
        }
    }
