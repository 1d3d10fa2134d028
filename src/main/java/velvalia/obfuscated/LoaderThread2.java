/*
 * Runs the loader's worker Looper; the handler must be created after prepare and published before
 * the semaphore release that unblocks enqueue.
 */
package velvalia.obfuscated;

import android.os.Looper;

class LoaderThread2 extends Thread {
    final ImageLoader2 loader;

    LoaderThread2(ImageLoader2 imageloader) {
        super();
        loader = imageloader;
    }

    public void run() {
        Looper.prepare();
        loader.workerHandler = new RequestHandler(this);
        loader.workerReady.release();
        Looper.loop();
    }
}
