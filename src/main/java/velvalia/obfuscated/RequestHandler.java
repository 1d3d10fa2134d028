/*
 * Runs on the loader thread and starts one LoadTask per message. It blocks that thread until a
 * poolSemaphore permit frees up, so at most ten decodes are in flight and later requests wait in
 * pendingTasks.
 */
package velvalia.obfuscated;

import android.os.Handler;
import android.os.Message;

class RequestHandler extends Handler {
    final LoaderThread2 loaderThread;

    RequestHandler(LoaderThread2 loaderthread) {
        super();
        loaderThread = loaderthread;
    }

    public void handleMessage(Message message) {
        try {
            loaderThread.loader.poolSemaphore.acquire();
        } catch (InterruptedException interruptedexception) {
        }
        LoadTask task = loaderThread.loader.pollTask();
        if (task != null)
            task.executeOnExecutor(ImageLoader2.executor, new Integer[]{
                    Integer.valueOf(loaderThread.loader.requestSize),
                    Integer.valueOf(loaderThread.loader.requestSize)
            });
    }
}
