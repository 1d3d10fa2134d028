// Stand-in for the speech kit's worker thread (part of the second speech engine's audio code): a
// daemon thread running the tasks of its queue in order.
package velvalia.obfuscated;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class WorkerThread {

	private final BlockingQueue<Runnable> tasks = new LinkedBlockingQueue<Runnable>();
	private final TaskQueue queue = new TaskQueue(tasks::add);
	private final Thread thread = new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				while (true) {
					tasks.take().run();
				}
			} catch (InterruptedException e) {
				// ends the worker
			}
		}
	}, "speech-worker");

	WorkerThread() {
		thread.setDaemon(true);
	}

	Thread getThread() {
		return thread;
	}

	void start() {
		thread.start();
	}

	TaskQueue getQueue() {
		return queue;
	}
}
