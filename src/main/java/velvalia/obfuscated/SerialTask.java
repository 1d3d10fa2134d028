package velvalia.obfuscated;

/** Runs one queued task, then lets its SerialExecutor start the next. */
class SerialTask implements Runnable {
	final SerialExecutor owner;
	final Runnable task;

	SerialTask(SerialExecutor owner, Runnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		try {
			task.run();
		} finally {
			owner.scheduleNext();
		}
	}
}
