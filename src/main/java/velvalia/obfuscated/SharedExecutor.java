package velvalia.obfuscated;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The one background pool that ThreadDepthExecutor hands deep calls to. */
class SharedExecutor {
	private static final Executor instance = Executors.newCachedThreadPool();

	static Executor getInstance() {
		return instance;
	}
}
