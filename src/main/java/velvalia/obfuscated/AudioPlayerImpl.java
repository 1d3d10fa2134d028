/*
 * Plays a queue of AudioSource objects one at a time on a dedicated loop thread. start, play and
 * enqueue post tasks to playExecutor, which is the queue of sourceExecutor, and startLoop posts
 * run to prepareExecutor. For each queue head, run has workerExecutor build a SpeakerOutput and
 * ChunkSink, then copies the source's chunks into the sink as the source signals readiness. After
 * the source reports done, run ends the stream, waits on finishCondition until onOutputFinished
 * opens it, and then removes the source. queueLock pairs run with PlayerEnqueueTask through wait
 * and notify, and startLock pairs it with PlayerInitTask in the same way.
 */
package velvalia.obfuscated;

import android.os.ConditionVariable;
import android.util.Log;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

class AudioPlayerImpl implements Runnable, AudioSourceListener, AudioPlayer, ResultListener, OutputListener {

        private PlayerListener listener;
        /**
         * Set by PlayerInitTask on the worker queue while it holds startLock; run reads these only
         * after that task has notified startLock.
         */
        ChunkSink currentChunkSink = null;
        AudioOutput currentOutput = null;

        /** The queue of {@link AudioSource}s for the player to process. */
        LinkedBlockingQueue queue = new LinkedBlockingQueue();
        private boolean finished = false;
        /**
         * Set by onSourceDone under doneLock and read there by run to end the copy loop; reset
         * after each source finishes.
         */
        private boolean sourceDone = false;
        private boolean running = false;
        /**
         * Guards queue; run waits on it when the queue is empty, and PlayerEnqueueTask notifies it
         * after each put.
         */
        Object queueLock = new Object();
        private Object doneLock = new Object();
        private Object stopLock = new Object();
        Object startLock = new Object();
        private AudioSource current = null;
        /**
         * Number of chunks of current already handed to the sink; reset to 0 for every new source.
         */
        private int chunkOffset = 0;

        private TaskQueue workerExecutor;
        private WorkerThread sourceExecutor;
        TaskQueue playExecutor;
        private WorkerThread prepareExecutor;

        private ConditionVariable readyCondition;
        private ConditionVariable dataCondition;
        private ConditionVariable finishCondition;
        private ConditionVariable sourceCondition;        

        /**
         * statesyncCondition is stored as sourceCondition; both worker threads are started here,
         * so the player's threads run from construction on.
         */
        AudioPlayerImpl(TaskQueue workerExecutor, WorkerThread sourceExecutor, WorkerThread prepareExecutor, ConditionVariable readyCondition,
                        ConditionVariable dataCondition, ConditionVariable statesyncCondition, ConditionVariable finishCondition) {
            this.workerExecutor = workerExecutor;
            this.sourceExecutor = sourceExecutor;
            // Using sourceExecutor's own queue means start, play and enqueue tasks run one after
            // another, in posting order, on that single thread.
            this.playExecutor = this.sourceExecutor.getQueue();
            this.sourceExecutor.start();
            this.prepareExecutor = prepareExecutor;
            this.prepareExecutor.start();
            this.readyCondition = readyCondition;
            this.dataCondition = dataCondition;
            this.sourceCondition = statesyncCondition;
            this.finishCondition = finishCondition;
        }

        /**
         * A closed dataCondition makes run block before each read of source chunks, and an open
         * one lets it proceed.
         */
        private void setBlocked(boolean state) {
            if (state) {
                dataCondition.close();
            } else {
                dataCondition.open();
            }
        }

        final void clearQueue() {
            synchronized (queueLock) {
                queue.clear();
            }
        }

        /**
         * The running guard posts run to prepareExecutor only on the first call; later calls only
         * reopen dataCondition.
         */
        final void startLoop() {
            setBlocked(false);
            if (!running) {
                running = true;
                prepareExecutor.getQueue().post(this);
            }
        }

        /**
         * The init task needs startLock, so it can only finish once run has entered
         * startLock.wait.
         */
        private void notifyStarted() {
            PlayerInitTask init = new PlayerInitTask(this);
            workerExecutor.post(init);
        }

        private void notifyFinished() {
            PlayerPrepareTask prepare = new PlayerPrepareTask(this);
            workerExecutor.post(prepare);
        }

        @Override
        public void start() {
            PlayerStartTask task = new PlayerStartTask(this);
            playExecutor.post(task);
        }

        @Override
        public void onSourceReady(AudioSource node) {
            // Wakes run where it blocks on sourceCondition; new chunks are read on the next pass.
            sourceCondition.open();            
        }

        @Override
        public void setPlayerListener(final PlayerListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(MediaEvent e) {}

        @Override
        public void onOutputStarted(final AudioOutput output) {
            if (listener != null) {
                listener.onPlaybackStarted(this, current);
            }
        }

        @Override
        public void onSourceDone(final AudioSource audioSource) {
            // Setting the flag and opening the condition under doneLock keeps them atomic against
            // run's check-then-close, so a done signal cannot fall between them.
            synchronized (doneLock) {
                sourceDone = true;
                sourceCondition.open();
            }
        }

        @Override
        public void onEvent(MediaEvent e) {}

        @Override
        public void onOutputFinished(final AudioOutput output) {
            // Captured before finishCondition opens, because run may then move on and replace
            // current before the listener is called.
            final AudioSource finishedAudioSource = current;
            finished = true;
            finishCondition.open();
            if (listener != null) {
                listener.onPlaybackStopped(this, finishedAudioSource);
            }
        }


        /**
         * Clear the queue and play a new audio source immediately.
         * @param audio
         */
        @Override
        public void play(final AudioSource audio) {
            // PlayerRestartTask posts its enqueue as a further task, so the source is queued after
            // the loop has been started.
            playExecutor.post(new PlayerRestartTask(this, audio));
        }

        /**
         * Enqueue an audio source for later playback.
         */
        @Override
        public void enqueue(final AudioSource audio) {
            ArgCheck.notNull("audio", audio);
            playExecutor.post(new PlayerEnqueueTask(this, audio));
        }

        @Override
        public void run() {
            while (running) {
                // Closed at the start of each pass so the later block waits for this source's own
                // onOutputFinished.
                finishCondition.close();
                synchronized (queueLock) {
                    // This waits once; if woken while the queue is still empty, peek yields null
                    // and the outer loop simply goes round again.
                    if (queue.isEmpty()) {
                        try {
                            queueLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // peek leaves the source queued; queueLock stays held for the whole playback,
                    // so enqueue and clearQueue tasks wait until this source finishes.
                    current = (AudioSource) queue.peek();
                    if (current != null) {
                        // addListener reports at once if chunks exist or loading is done, so
                        // sourceCondition may already be open here.
                        current.addListener(this);
                        chunkOffset = 0;
                        // notifyStarted is posted while startLock is held, so the init task's
                        // notify cannot come before this thread waits.
                        synchronized (startLock) {
                            notifyStarted();
                            try {
                                startLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        boolean allRead = false;
                        while (!allRead) {
                            // wait until unblocked, then for more source data
                            dataCondition.block();
                            // Waits up to 5000 ms for a ready or done signal; on timeout it logs,
                            // still reads whatever chunks exist, and loops again.
                            boolean hasTimedOut = !sourceCondition.block(5000L);
                            if (hasTimedOut) {
                                Log.e("AudioPlayer", "Timed out waiting for Audio to be fully loaded.");
                            } else {
                                synchronized (doneLock) {
                                    if (sourceDone) {
                                        allRead = true;
                                    }
                                    // Closed so the next pass waits for a fresh ready or done
                                    // signal.
                                    sourceCondition.close();                                    
                                }
                            }
                            // Takes every chunk not yet sent: with offset 3 and 5 chunks held, 2
                            // chunks go to the sink and the offset becomes 5.
                            List newChunks = current.readChunksFrom(chunkOffset);
                            Iterator it = newChunks.iterator();
                            while (it.hasNext()) {
                                AudioChunk chunk = (AudioChunk) it.next();
                                currentChunkSink.addChunk(chunk);
                            }
                            chunkOffset += newChunks.size();
                        }
                        // Ends the sink's stream and then blocks until onOutputFinished opens
                        // finishCondition.
                        notifyFinished();
                        finishCondition.block();
                        if (finished) {
                            // Removes the played source and clears both flags so the next queue
                            // head starts fresh.
                            queue.remove(current);
                            sourceDone = false;
                            finished = false;
                        } else {
                            Log.e("SpeechKit", "Audio should already be completed!");
                        }
                    } 
                }
            }
            // Runs once running is false; any thread waiting on stopLock is woken after the loop
            // exits.
            sourceCondition.close();
            synchronized (stopLock) {
                stopLock.notify();
            }
        }
    }
