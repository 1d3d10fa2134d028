/*
 * Receives events from an AudioStreamer's audio source on the source's task queue. Once stream()
 * has supplied a finish callback, it writes each available buffer straight to the kept writer;
 * before that, it queues the buffer in the streamer's pending list. When the source closes or a
 * write fails, it marks the streamer finished, stops listening and drops the writer. It then
 * reports through the finish callback, or through the shared error flag if streaming has not
 * begun.
 */
package velvalia.obfuscated;

class AudioSourceListener2 extends AudioSourceListenerBase
{
    final AudioStreamer owner;
    final String paramName;

    AudioSourceListener2(AudioStreamer owner, TaskQueue eventSource, String paramName)
    {
        super(eventSource);
        this.owner = owner;
        this.paramName = paramName;
    }

    @Override
    public void onBuffersAvailable(AudioSource audioSource)
    {
        // Counts down so exactly the available number of buffers is read: with 3 available, i runs
        // 3, 2, 1 and the loop stops at 0.
        int count = owner.audioSource.getBufferCount(this);
        int i = count;
        while (true)
        {
            count = i - 1;
            if (i <= 0)
                break;
            try
            {
                // Write directly while streaming, otherwise queue until stream() is called.
                if (owner.finishCallback != null)
                    owner.audioWriter.writeChunk(paramName, (AudioChunk) owner.audioSource.readBuffer(owner.sourceListener), false);
                else
                    owner.pendingBuffers.add(owner.audioSource.readBuffer(owner.sourceListener));
            }
            catch (Exception ex)
            {
                // A failure ends the stream. A streaming callback hears of it now and is cleared,
                // so onSourceClosed cannot notify it again; otherwise errorFlags carries the error
                // to stream().
                Log2.exception(owner, "Error sending audio for param " + paramName, ex);
                owner.finished = true;
                stopListening();
                if (owner.finishCallback != null)
                {
                    owner.finishCallback.onStreamFinished(owner, true);
                    owner.finishCallback = null;
                }
                else
                    owner.errorFlags[0] = true;
                owner.audioWriter = null;
                break;
            }
            i = count;
        }
    }

    @Override
    public void onSourceStarted(AudioSource audioSource)
    {
    }

    @Override
    public void onSourceClosed(AudioSource audioSource)
    {
        boolean hadError = false;
        Log2.debug(owner, "sourceClosed()");
        // Drains buffers still held by the source before the end marker is written.
        onBuffersAvailable(audioSource);
        owner.finished = true;
        stopListening();
        try
        {
            if (owner.finishCallback != null)
                owner.audioWriter.writeChunk(paramName, null, true);
        }
        catch (Exception ex)
        {
            owner.errorFlags[0] = true;
            Log2.exception(owner, "Error sending audio for param " + paramName, ex);
            hadError = true;
        }
        if (owner.finishCallback != null)
        {
            owner.finishCallback.onStreamFinished(owner, hadError);
            owner.finishCallback = null;
        }
        owner.audioWriter = null;
    }
}
