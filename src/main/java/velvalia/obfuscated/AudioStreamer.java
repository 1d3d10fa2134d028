/*
 * Streams an audio source as one message parameter. Listening starts at construction, so buffers
 * that arrive before stream() wait in pendingBuffers and are flushed first. After that, the
 * listener writes chunks itself through the writer kept by prepare(). The listener and stream()
 * share finished, errorFlags and finishCallback, which decide who writes the final null chunk and
 * who reports completion.
 */
package velvalia.obfuscated;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AudioStreamer extends StreamingParam
{
    final AudioSource audioSource;
    boolean finished;
    final List pendingBuffers;
    /**
     * A one-element array, so the listener can record a failure that happened before any finish
     * callback existed.
     */
    final Boolean[] errorFlags;
    final AudioSourceListenerBase sourceListener;
    StreamListener finishCallback;
    ParamWriter audioWriter;

    public AudioStreamer(String paramName, AudioSource audioSource)
    {
        super(1, paramName);
        ArgCheck.notNull("source", audioSource);
        this.audioSource = audioSource;
        finished = false;
        pendingBuffers = new ArrayList();
        errorFlags = new Boolean[1];
        errorFlags[0] = false;
        sourceListener = new AudioSourceListener2(this, audioSource.getTaskQueue(), paramName);
        sourceListener.startListening(audioSource);
    }

    @Override
    void cancelStreaming()
    {
        Log2.debug(this, "cancelStreaming()");
        // With the callback cleared, listener code treats streaming as not started, so it neither
        // writes nor notifies.
        sourceListener.stopListening();
        finishCallback = null;
    }

    @Override
    void prepare(ParamWriter audioWriter) throws MessageException, MessageParamException, TransportException, TransportClosedException
    {
        audioWriter.startParam(name);
        if (!finished)
            this.audioWriter = audioWriter;
    }

    @Override
    boolean stream(ParamWriter writer, StreamListener finishCallback) throws MessageException, MessageParamException, MessageValueException, TransportException, TransportClosedException, TransportStateException
    {
        Log2.debug(this, "stream()");
        if (!finished)
            this.finishCallback = finishCallback;
        // Send buffers that arrived before streaming started.
        if (pendingBuffers.size() > 0)
        {
            Iterator bufferIt = pendingBuffers.iterator();
            while (bufferIt.hasNext())
                writer.writeChunk(name, (AudioChunk) bufferIt.next(), false);
            pendingBuffers.clear();
        }
        boolean result;
        if (finished)
        {
            // A source that has already finished gets its end marker here and the callback is told
            // at once, with any earlier error. The callback is not stored, and true is returned.
            writer.writeChunk(name, null, true);
            finishCallback.onStreamFinished(this, errorFlags[0]);
            result = finished;
        }
        else
        {
            int count = audioSource != null ? audioSource.getBufferCount(sourceListener) : 0;
            int i = count;
            while (true)
            {
                count = i - 1;
                if (i <= 0)
                    break;
                // Writes only the buffers available now and marks a chunk final only when the
                // source has finished and it is the last counted one. Later buffers are written by
                // the listener.
                writer.writeChunk(name, (AudioChunk) audioSource.readBuffer(sourceListener),
                        finished && count == 0);
                i = count;
            }
            result = finished;
        }
        return result;
    }
}
