// Stand-in for the ECSDK's scheduler of delayed connection tasks (obfuscated in the SDK, called CcpTaskScheduler
// here): one shared timer; cancelAll() drops every task not yet run.
package velvalia.obfuscated;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

public final class CcpTaskScheduler {
	private static final CcpTaskScheduler instance = new CcpTaskScheduler();
	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private final List<ScheduledFuture<?>> tasks = new ArrayList<ScheduledFuture<?>>();

	public static CcpTaskScheduler getInstance() { return instance; }

	public synchronized void schedule(Runnable task, long delayMillis) {
		tasks.add(executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
	}

	public synchronized void cancelAll() {
		for (ScheduledFuture<?> f : tasks) f.cancel(false);
		tasks.clear();
	}
}
