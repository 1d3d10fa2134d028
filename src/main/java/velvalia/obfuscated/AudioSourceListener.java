/*
 * Callbacks an AudioSource sends when chunks arrive and when loading ends.
 */
package velvalia.obfuscated;

    interface AudioSourceListener {
        void onSourceReady(AudioSource audioSource);
        void onSourceDone(AudioSource audioSource);
    }
