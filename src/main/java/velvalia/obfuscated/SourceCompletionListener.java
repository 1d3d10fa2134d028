/*
 * Single callback invoked when a source has delivered all its data.
 */
package velvalia.obfuscated;

    interface SourceCompletionListener {
        void onComplete();
    }
