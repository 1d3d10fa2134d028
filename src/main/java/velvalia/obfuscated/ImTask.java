package velvalia.obfuscated;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A background task; its shared pool runs the work SerialExecutor hands out one at a time. */
abstract class ImTask {
	static final Executor executor = Executors.newCachedThreadPool();
}
