// Stand-in for the speech kit's task queue (part of the second speech engine's audio code): runs
// posted tasks on the thread behind it.
package velvalia.obfuscated;

import java.util.concurrent.Executor;

class TaskQueue {

	private final Executor executor;

	TaskQueue(Executor executor) {
		this.executor = executor;
	}

	void post(Runnable task) {
		executor.execute(task);
	}
}
