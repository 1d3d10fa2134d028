/*
 * Lazily created singleton that builds an AudioPlayerImpl with one new task queue, two new worker
 * threads and four new condition variables, so players share no threads or signals.
 */
package velvalia.obfuscated;

import android.os.ConditionVariable;

class PlayerFactory {

    private static PlayerFactory instance;

    public static PlayerFactory getInstance() {
        if (instance == null) {
            instance = new PlayerFactory();
        }
        return instance;
    }

    public AudioPlayer createPlayer() {

        TaskQueue workerExec = PlatformFactory.newTaskQueue();
        // playerExec becomes the player's sourceExecutor, whose queue serves start, play and
        // enqueue, while stateExec runs the playback loop.
        WorkerThread playerExec = PlatformFactory.newWorkerThread();
        WorkerThread stateExec = PlatformFactory.newWorkerThread();

        ConditionVariable readyCondition = new ConditionVariable();
        ConditionVariable dataCondition = new ConditionVariable();
        ConditionVariable statesyncCondition = new ConditionVariable();
        ConditionVariable finishCondition = new ConditionVariable();

        AudioPlayerImpl aplayer = new AudioPlayerImpl(workerExec, playerExec, stateExec, readyCondition,
                                                      dataCondition, statesyncCondition, finishCondition);
        return aplayer;
    }

}
