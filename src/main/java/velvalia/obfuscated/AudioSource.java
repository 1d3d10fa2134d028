/*
 * Loads audio from a resource or content URI, or from an "assets" URI, into a growing list of
 * chunks on its own worker thread, and lets several listeners read them. The constructor checks
 * the PCM format and posts a SourceReadTask to the decoder thread. Chunks arrive through addChunk,
 * which calls onSourceReady on every listener, and markCompleted calls onSourceDone. Readers take
 * everything from an offset with readChunksFrom, or step one chunk at a time with readBuffer,
 * which keeps each listener's position in readCounts.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

    public class AudioSource {
        /**
         * Grows as decoding proceeds and is cleared only by startRead.
         */
        LinkedBlockingQueue chunks = new LinkedBlockingQueue();
        private Uri uri;
        private String assetPath;
        private TaskQueue encoder = PlatformFactory.newTaskQueue();
        private WorkerThread decoder = PlatformFactory.newWorkerThread();
        private boolean completed = false;
        /**
         * Serialises addChunk against the non-empty check in addListener, so a new listener either
         * sees existing chunks or gets the next notification.
         */
        private Object lock = new Object();
        /**
         * A HashSet, so adding the same listener twice registers it once, though each addListener
         * call may still notify it.
         */
        private Set listeners = new HashSet();
        /**
         * Per-listener count of chunks taken through readBuffer; a missing entry counts as 0.
         */
        private java.util.Map readCounts = new java.util.HashMap();
        private Context context;

        /** Default, empty constructor */
        AudioSource() {}

        /**
         * @param context   Caller's context (an Activity or Service)
         * @param resId     resource id of audio (i.e., R.raw.beep)
         * @param pcmFormat PCM format specifier (i.e., SignedLinear16 encoding, 16kHz, Mono)
         */
        public AudioSource(final Context context, final int resId, PcmFormat pcmFormat) {
            this(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + resId), pcmFormat);
        }

        /**
         * @param context   Caller's context (an Activity or Service)
         * @param uri       android resource uri, file uri, or android asset uri (i.e. "assets://foo.ogg")
         * @param pcmFormat PCM format specifier (i.e., SignedLinear16 encoding, 16kHz, Mono)
         */
        public AudioSource(final Context context, final Uri uri, PcmFormat pcmFormat) {
            this();
            ArgCheck.notNull("context", context);
            ArgCheck.notNull("uri", uri);
            ArgCheck.notNull("pcmFormat", pcmFormat);

            // Only SignedLinear16 at 16000 Hz with 1 channel is accepted; 8000 Hz, for example,
            // throws IllegalArgumentException.
            if (pcmFormat.getEncoding() != PcmEncoding.SignedLinear16 || pcmFormat.getSampleRate() != 16000 || pcmFormat.getChannels() != 1) {
                throw new IllegalArgumentException("Invalid PcmFormat");
            }

            this.context = context;

            if (uri.getScheme().equals("assets")) {
                String authority = uri.getAuthority();
                assetPath = (authority == null || authority.isEmpty() ? "" : "/" + authority) + uri.getPath();
            } else {
                this.uri = uri;
            }

            // Start loading audio in the applicable background thread
            startRead();
        }

        private void startRead() {
            chunks.clear();
            completed = false;
            // A Thread can be started only once, so the decoder is started only while it is still
            // in the NEW state.
            if (decoder.getThread().getState() == Thread.State.NEW) {
                decoder.start();
            }
            SourceReadTask sourceReadTask = new SourceReadTask(this);
            decoder.getQueue().post(sourceReadTask);
        }

        /**
         * Walks the queue in order and keeps items from offset on: offset 2 of 5 chunks returns
         * the last 3, and an offset at or beyond the size returns an empty list.
         */
        List readChunksFrom(int offset) {
            List list = new ArrayList();
            int index = 0;
            for (Object chunk : chunks) {
                if (index++ >= offset) {
                    list.add(chunk);
                }
            }
            return list;
        }

        /**
         * Splits an asset path such as "/sounds/beep.ogg" into extension ".ogg", directory
         * "/sounds" and name "beep"; a path without a dot makes substring throw
         * StringIndexOutOfBoundsException.
         */
        StreamMediaSource openInputStream2() throws FileNotFoundException {
            StreamMediaSource audioSource;
            if (uri != null) {
                InputStream in = context.getContentResolver().openInputStream(uri);
                audioSource = new StreamMediaSource(AudioTypes.PCM_16K, in);
            } else {
                int nameDotPlace = assetPath.lastIndexOf(".");
                int slashPlace = assetPath.lastIndexOf("/");
                String fileExtension = assetPath.substring(nameDotPlace, assetPath.length());
                String assetPathMinusExt = assetPath.substring(0, slashPlace);
                String fileName = assetPath.substring(slashPlace + 1, nameDotPlace);

                AssetDevice assetDevice = PlatformFactory.openAssetDevice(PlatformFactory.getAssetLoader(context), fileExtension, assetPathMinusExt);
                audioSource = new StreamMediaSource(AudioTypes.PCM_16K, fileName, assetDevice, true);
            }
            return audioSource;
        }

        TaskQueue getTaskQueue() {
            return encoder;
        }

        int getBufferCount(AudioSourceListener l) {
            Integer read = (Integer) readCounts.get(l);
            // Chunks this listener has not yet taken: 5 held and 2 read gives 3.
            return chunks.size() - (read == null ? 0 : read);
        }

        /**
         * The count is advanced before reading, so calling this with nothing left makes get(0)
         * throw IndexOutOfBoundsException.
         */
        Object readBuffer(AudioSourceListener l) {
            Integer read = (Integer) readCounts.get(l);
            int index = read == null ? 0 : read;
            readCounts.put(l, index + 1);
            return readChunksFrom(index).get(0);
        }

        void addListener(AudioSourceListener l) {
            listeners.add(l);
            // notify immediately if already in progress or completed
            synchronized (lock) {
                if (!chunks.isEmpty()) {
                    notifyReady();
                }
            }
            // A source that has already finished loading reports done at once to the new listener.
            if (completed) {
                notifyCompleted();
            }
        }

        void addChunk(AudioChunk chunk) {
            synchronized (lock) {
                chunks.add(chunk);
                notifyReady();
            }
        }

        /**
         * Reached through SourceDoneCallback when the decoder reports the end of the media.
         */
        void markCompleted() {
            completed = true;
            notifyCompleted();
        }

        void notifyReady() {
            Iterator itr = listeners.iterator();
            while (itr.hasNext()) {
                AudioSourceListener l = (AudioSourceListener) itr.next();
                l.onSourceReady(AudioSource.this);
            }
        }

        void notifyCompleted() {
            Iterator itr = listeners.iterator();
            while (itr.hasNext()) {
                AudioSourceListener l = (AudioSourceListener) itr.next();
                l.onSourceDone(AudioSource.this);
            }
        }

    }
